/*
 * Holds references to the views of the fragment_profile_compose layout and builds them the same
 * way as FragmentProfileBinding: inflate ends in bind, and bind finds each required child by id
 * before calling the private constructor. Unlike that class, this one exposes the root twice,
 * through getRoot and as profilePage, and both point to the same ConstraintLayout.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentProfileComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ComposeView composeView;

  /**
   * The same object as rootView; bind fills both from a single cast.
   */
  @NonNull
  public final ConstraintLayout profilePage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvVersionName;

  private FragmentProfileComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout profilePage, @NonNull ProgressBar progressBar,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.composeView = composeView;
    this.profilePage = profilePage;
    this.progressBar = progressBar;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in FragmentProfileBinding, the parent only supplies layout params here. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileComposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing view's id. The order amsTitleBar,
    // composeView, progressBar, tv_versionName decides which one is reported when several are
    // missing.
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // No lookup here, because profilePage is the root itself, so id keeps its last value. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before the remaining
      // lookups run.
      ConstraintLayout profilePage = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_versionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new FragmentProfileComposeBinding((ConstraintLayout) rootView, amsTitleBar, composeView,
          profilePage, progressBar, tvVersionName);
    }
    // Example: a tree lacking only progressBar passes the first two lookups and the root cast,
    // then breaks with id equal to R.id.progressBar, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
