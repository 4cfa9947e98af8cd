/*
 * Wraps the custom post compose list layout in an object with two typed children, an AMSTitleBar
 * and an AMSPostListComposeView, under a FrameLayout root. inflate builds the tree and always
 * hands it to bind. bind checks the title bar before the post view and either returns a binding or
 * throws, naming the first ID it could not find.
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

public final class FragmentCustomPostComposeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSTitleBar amsPostTitleBar;

  @NonNull
  public final AMSPostListComposeView postView;

  private FragmentCustomPostComposeListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCustomPostComposeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomPostComposeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. With attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_custom_post_compose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomPostComposeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The title bar is checked first, so if both children are missing only ams_post_title_bar
      // appears in the exception.
      id = R.id.ams_post_title_bar;
      AMSTitleBar amsPostTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsPostTitleBar == null) {
        break missingId;
      }

      id = R.id.postView;
      AMSPostListComposeView postView = ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      // The FrameLayout cast happens after both lookups pass. A root of another type raises
      // ClassCastException, not the missing-view error.
      return new FragmentCustomPostComposeListBinding((FrameLayout) rootView, amsPostTitleBar,
          postView);
    }
    // id keeps the value of the last check that ran, so this resolves the name of the child that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
