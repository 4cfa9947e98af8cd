/*
 * Binds a small layout with a FrameLayout root that holds a title bar and an
 * AMSPostListComposeView, kept in two final public fields. Either inflate overload hands the
 * inflated root to bind. bind returns a binding only when both children are found by id, and
 * otherwise throws naming the absent one.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.custompost.AMSPostListComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPostComposeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSTitleBar amsPostTitleBar;

  @NonNull
  public final AMSPostListComposeView postView;

  private FragmentPostComposeListBinding(@NonNull FrameLayout rootView,
      @NonNull AMSTitleBar amsPostTitleBar, @NonNull AMSPostListComposeView postView) {
    this.rootView = rootView;
    this.amsPostTitleBar = amsPostTitleBar;
    this.postView = postView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostComposeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostComposeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_compose_list, parent, false);
    // attachToParent needs a non-null parent. The view is added after inflating so that bind gets
    // the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostComposeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only two lookups, id at the break is R.id.amsPostTitleBar if the title bar is absent,
    // and R.id.postView otherwise.
    missingId: {
      id = R.id.amsPostTitleBar;
      AMSTitleBar amsPostTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsPostTitleBar == null) {
        break missingId;
      }

      id = R.id.postView;
      AMSPostListComposeView postView = ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a FrameLayout throws ClassCastException
      // here, after both lookups.
      return new FragmentPostComposeListBinding((FrameLayout) rootView, amsPostTitleBar, postView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
