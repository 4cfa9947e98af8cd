/*
 * Binds the product-categories home section: a RelativeLayout root with an AmsComposeView
 * background, an included header and a RecyclerView of categories. bind finds
 * acv_product_background, then the header, then rvProductCategories, and binds the header view
 * through LayoutHomeCommonHeaderBinding before the list is looked up. A returned binding has all
 * fields set. The first missing id causes a NullPointerException naming it.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class LayoutProductCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvProductBackground;

  /**
   * Nested binding for the included header, giving access to its children through its own fields.
   */
  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  /**
   * The root view itself, stored under a second name; it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlProductCategoryParent;

  @NonNull
  public final RecyclerView rvProductCategories;

  private LayoutProductCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView acvProductBackground, @NonNull LayoutHomeCommonHeaderBinding header,
      @NonNull RelativeLayout rlProductCategoryParent,
      @NonNull RecyclerView rvProductCategories) {
    this.rootView = rootView;
    this.acvProductBackground = acvProductBackground;
    this.header = header;
    this.rlProductCategoryParent = rlProductCategoryParent;
    this.rvProductCategories = rvProductCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is done separately after inflating.
    View root = inflater.inflate(R.layout.layout_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCategoriesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Because id is assigned just before each lookup, a break leaves it holding the first id not
    // found, in the order background, header, list.
    missingId: {
      id = R.id.acv_product_background;
      AmsComposeView acvProductBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvProductBackground == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before rvProductCategories is checked, so a failure raised by
      // the header binding surfaces first.
      LayoutHomeCommonHeaderBinding binding_header = LayoutHomeCommonHeaderBinding.bind(header);

      RelativeLayout rlProductCategoryParent = (RelativeLayout) rootView;

      id = R.id.rvProductCategories;
      RecyclerView rvProductCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvProductCategories == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; a different root type throws ClassCastException
      // here.
      return new LayoutProductCategoriesBinding((RelativeLayout) rootView, acvProductBackground,
          binding_header, rlProductCategoryParent, rvProductCategories);
    }
    // getResourceName maps the int id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
