/*
 * Wraps the blog categories layout, exposing its RelativeLayout root, background compose view,
 * shared header and category RecyclerView as typed fields. Either inflate overload inflates the
 * layout resource and hands the root to bind, which looks up the children in a fixed order and
 * throws on the first one missing. The header is wrapped in its own binding rather than kept as a
 * bare view. Fields are set once in the private constructor.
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

public final class LayoutBlogCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvBlogBackground;

  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  /**
   * Holds the same object as rootView, so both refer to the layout root.
   */
  @NonNull
  public final RelativeLayout rlBlogCategoryParent;

  @NonNull
  public final RecyclerView rvBlogCategories;

  private LayoutBlogCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView acvBlogBackground, @NonNull LayoutHomeCommonHeaderBinding header,
      @NonNull RelativeLayout rlBlogCategoryParent, @NonNull RecyclerView rvBlogCategories) {
    this.rootView = rootView;
    this.acvBlogBackground = acvBlogBackground;
    this.header = header;
    this.rlBlogCategoryParent = rlBlogCategoryParent;
    this.rvBlogCategories = rvBlogCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, before
    // bind checks the children.
    View root = inflater.inflate(R.layout.layout_blog_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlogCategoriesBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Lookups run background, header, then recycler view; if the first two are found but
    // R.id.rvBlogCategories is absent, id still holds that id when the break reaches the error.
    missingId: {
      id = R.id.acv_blog_background;
      AmsComposeView acvBlogBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvBlogBackground == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view must be found before its binding is built, since bind is only reached
      // after the null check.
      LayoutHomeCommonHeaderBinding binding_header = LayoutHomeCommonHeaderBinding.bind(header);

      // Cast of the root itself; a root of any other type throws ClassCastException here.
      RelativeLayout rlBlogCategoryParent = (RelativeLayout) rootView;

      id = R.id.rvBlogCategories;
      RecyclerView rvBlogCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvBlogCategories == null) {
        break missingId;
      }

      return new LayoutBlogCategoriesBinding((RelativeLayout) rootView, acvBlogBackground,
          binding_header, rlBlogCategoryParent, rvBlogCategories);
    }
    // Resource name of whichever id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
