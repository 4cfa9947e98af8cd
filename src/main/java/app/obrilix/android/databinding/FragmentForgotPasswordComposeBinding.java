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

import com.obvomex.baselibrary.forgotPassword.AMSForgotPasswordView;

/**
 * Typed handles for fragment_forgot_password_compose: the forgot-password form and its progress bar.
 */
public final class FragmentForgotPasswordComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSForgotPasswordView amsForgotPassword;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentForgotPasswordComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSForgotPasswordView amsForgotPassword,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsForgotPassword = amsForgotPassword;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordComposeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named in the error.
    int id;
    missingId: {
      id = R.id.amsForgotPassword;
      AMSForgotPasswordView amsForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (amsForgotPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentForgotPasswordComposeBinding((RelativeLayout) rootView, amsForgotPassword, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
