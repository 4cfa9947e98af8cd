package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.custompages.AMSCustomPageView;

/**
 * Typed handles for fragment_details, the post detail screen: the page view and its timeout image.
 */
public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSCustomPageView amsPageView;

  @NonNull
  public final ImageView ivTimeout;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AMSCustomPageView amsPageView,
      @NonNull ImageView ivTimeout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsPageView = amsPageView;
    this.ivTimeout = ivTimeout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named in the error.
    int id;
    missingId: {
      id = R.id.amsPageView;
      AMSCustomPageView amsPageView = ViewBindings.findChildViewById(rootView, id);
      if (amsPageView == null) {
        break missingId;
      }

      id = R.id.ivTimeout;
      ImageView ivTimeout = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentDetailsBinding((FrameLayout) rootView, amsPageView, ivTimeout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
