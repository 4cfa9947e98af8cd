/*
 * Wraps the inflated login fragment layout, a FrameLayout root holding a login view, a progress
 * bar and a RelativeLayout, as typed fields. inflate builds the view tree and passes it to bind.
 * bind requires all three children in field order and throws naming the first one it cannot find.
 * getRoot returns the root view bind was given.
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

import com.obvomex.baselibrary.login.AMSLoginComposeView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSLoginComposeView amsLoginView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found as a child below the FrameLayout root, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AMSLoginComposeView amsLoginView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.amsLoginView = amsLoginView;
    this.progressBar = progressBar;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false to get matching layout params without attaching; addView
    // runs only on request. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.amsLoginView;
      AMSLoginComposeView amsLoginView = ViewBindings.findChildViewById(rootView, id);
      if (amsLoginView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // The root view is cast only after all three children are found. A root view that is not a
      // FrameLayout throws ClassCastException here.
      return new FragmentLoginBinding((FrameLayout) rootView, amsLoginView, progressBar, rlParent);
    }
    // Example: if amsLoginView is found but progressBar is not, id holds R.id.progressBar and the
    // message names that resource, and rlParent is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
