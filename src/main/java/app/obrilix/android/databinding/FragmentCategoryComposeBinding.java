/*
 * Wraps the fragment_category_compose layout in an object with typed references to its
 * RelativeLayout root and three required children: an AMSCategoryComposeView, a ProgressBar and an
 * AMSTitleBar. inflate builds the view tree and hands it straight to bind. bind resolves each
 * child once and throws if any is absent, so callers can use the public fields without null checks
 * or repeated lookups.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.tagsCat.AMSCategoryComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentCategoryComposeBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSCategoryComposeView custAllPagesView;

  @NonNull
  public final ProgressBar fragmentProgressBar;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  /**
   * Private, so bind is the only route to an instance, and bind has already checked every argument
   * for null.
   */
  private FragmentCategoryComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSCategoryComposeView custAllPagesView,
      @NonNull ProgressBar fragmentProgressBar, @NonNull AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.custAllPagesView = custAllPagesView;
    this.fragmentProgressBar = fragmentProgressBar;
    this.titleBarPosts = titleBarPosts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters and the
    // view is added by hand below; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_category_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryComposeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block leaves id holding the ID of the lookup that failed, and
    // the lines after the block turn that ID into the exception message.
    missingId: {
      id = R.id.cust_all_pages_view;
      AMSCategoryComposeView custAllPagesView = ViewBindings.findChildViewById(rootView, id);
      if (custAllPagesView == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBar;
      ProgressBar fragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.title_bar_posts;
      AMSTitleBar titleBarPosts = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPosts == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a layout with any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentCategoryComposeBinding((RelativeLayout) rootView, custAllPagesView,
          fragmentProgressBar, titleBarPosts);
    }
    // getResourceName returns the package:type/entry form, so a missing title bar yields a message
    // ending in id/title_bar_posts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
