/*
 * Binds the product category fragment layout to typed fields for its category list view, progress
 * bar and inner relative layout. The inflate overloads build the layout and pass its root to bind,
 * which checks three children in order and throws naming the first missing one. categoryRoot is
 * the root itself rather than a looked-up child.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.custompages.AMSCustomCategoryListView;

public final class FragmentProductCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout categoryRoot;

  @NonNull
  public final AMSCustomCategoryListView custAllPagesView;

  @NonNull
  public final ProgressBar fragmentProgressBar;

  @NonNull
  public final RelativeLayout rlRootView;

  private FragmentProductCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout categoryRoot, @NonNull AMSCustomCategoryListView custAllPagesView,
      @NonNull ProgressBar fragmentProgressBar, @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.categoryRoot = categoryRoot;
    this.custAllPagesView = custAllPagesView;
    this.fragmentProgressBar = fragmentProgressBar;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so bind receives the layout root
    // while the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCategoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // categoryRoot is the root view cast to FrameLayout, not a found child, so it has no lookup
      // that could fail and is the same object getRoot returns. A root of another type throws
      // ClassCastException here, before any lookup runs.
      FrameLayout categoryRoot = (FrameLayout) rootView;

      id = R.id.cust_all_pages_view;
      AMSCustomCategoryListView custAllPagesView = ViewBindings.findChildViewById(rootView, id);
      if (custAllPagesView == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBar;
      ProgressBar fragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_root_view;
      RelativeLayout rlRootView = ViewBindings.findChildViewById(rootView, id);
      if (rlRootView == null) {
        break missingId;
      }

      return new FragmentProductCategoryBinding((FrameLayout) rootView, categoryRoot,
          custAllPagesView, fragmentProgressBar, rlRootView);
    }
    // This is reached only through a break. id names the first of the three lookups that returned
    // null, for example R.id.fragmentProgressBar when only cust_all_pages_view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
