package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Typed handles for fragment_edit_profile_compose: the form is composed into composeView; the
 * no-internet image replaces it when offline.
 */
public final class FragmentEditProfileComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editProfileRoot;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RelativeLayout rlNoInternet;

  @NonNull
  public final ImageView imgNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentEditProfileComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editProfileRoot,
      @NonNull AMSTitleBar amsTitleBar,
      @NonNull ComposeView composeView,
      @NonNull RelativeLayout rlNoInternet,
      @NonNull ImageView imgNoInternet,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.editProfileRoot = editProfileRoot;
    this.amsTitleBar = amsTitleBar;
    this.composeView = composeView;
    this.rlNoInternet = rlNoInternet;
    this.imgNoInternet = imgNoInternet;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileComposeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named in the error.
    int id;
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

      id = R.id.rlNoInternet;
      RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlNoInternet == null) {
        break missingId;
      }

      id = R.id.imgNoInternet;
      ImageView imgNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imgNoInternet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      RelativeLayout editProfileRoot = (RelativeLayout) rootView;
      return new FragmentEditProfileComposeBinding((RelativeLayout) rootView, editProfileRoot, amsTitleBar, composeView, rlNoInternet, imgNoInternet, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
