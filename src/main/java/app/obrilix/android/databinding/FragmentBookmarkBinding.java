/*
 * Binds the bookmark layout's two required children, a title bar and a post-list compose view, to
 * public fields over a FrameLayout root. inflate builds R.layout.fragment_bookmark and hands its
 * root to bind. bind either returns a full holder or throws a NullPointerException naming the
 * first id it could not find.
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

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSTitleBar amsPostTitleBar;

  @NonNull
  public final AMSPostListComposeView postView;

  private FragmentBookmarkBinding(@NonNull FrameLayout rootView,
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
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that bind gets the layout root. addView does the attaching, and a
    // true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Cast to FrameLayout after both lookups, so another root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentBookmarkBinding((FrameLayout) rootView, amsPostTitleBar, postView);
    }
    // If postView alone is missing, id still holds R.id.postView from its lookup, and that is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
