/*
 * Binds the views of the layout_recent_products layout: a background compose view, a nested header
 * binding, the root as rlParent, and a recycler view. Inflation always ends in bind, which looks
 * up each required child in a fixed order and either builds the binding or throws naming the first
 * missing ID, so a binding object only exists when every field is non-null.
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

public final class LayoutRecentProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvRecentProductBackground;

  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvRecentProducts;

  @NonNull
  public static LayoutRecentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done afterwards with addView, so the
    // returned root is the layout root, and attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.layout_recent_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutRecentProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView acvRecentProductBackground,
      @NonNull LayoutHomeCommonHeaderBinding header, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvRecentProducts) {
    this.rootView = rootView;
    this.acvRecentProductBackground = acvRecentProductBackground;
    this.header = header;
    this.rlParent = rlParent;
    this.rvRecentProducts = rvRecentProducts;
  }

  @NonNull
  public static LayoutRecentProductsBinding bind(@NonNull View rootView) {
    // id doubles as the error report: whichever lookup breaks out leaves its own ID here for the
    // message below.
    int id;
    missingId: {
      id = R.id.acv_recent_product_background;
      AmsComposeView acvRecentProductBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvRecentProductBackground == null) {
        break missingId;
      }

      // R.id.header is looked up as a plain View and then bound through
      // LayoutHomeCommonHeaderBinding, so the header's inner views are reached through the header
      // field.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHomeCommonHeaderBinding binding_header = LayoutHomeCommonHeaderBinding.bind(header);

      // The root is reused as rlParent, so the same RelativeLayout object is stored both here and
      // as rootView.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_recent_products;
      RecyclerView rvRecentProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentProducts == null) {
        break missingId;
      }

      return new LayoutRecentProductsBinding((RelativeLayout) rootView, acvRecentProductBackground,
          binding_header, rlParent, rvRecentProducts);
    }
    // Reached only by a break. For example, a missing acv_recent_product_background leaves that ID
    // in id, and its full resource name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
