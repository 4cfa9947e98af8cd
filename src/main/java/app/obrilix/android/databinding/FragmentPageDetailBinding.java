/*
 * Binds the page-detail screen, a FrameLayout root holding a custom page view and a progress bar.
 * inflate builds the layout and hands its root to bind, which finds each child by id and returns a
 * binding only when both exist, otherwise throwing with the missing id's resource name.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.custompages.AMSCustomPageView;

public final class FragmentPageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSCustomPageView amsPageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way in, and only with both children already found.
   */
  private FragmentPageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AMSCustomPageView amsPageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsPageView = amsPageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_page_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; the cast comes only after both lookups succeed, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static FragmentPageDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // amsPageView is checked first, so if both children are absent the message names amsPageView.
    missingId: {
      id = R.id.amsPageView;
      AMSCustomPageView amsPageView = ViewBindings.findChildViewById(rootView, id);
      if (amsPageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPageDetailBinding((FrameLayout) rootView, amsPageView, progressBar);
    }
    // Resolves the id left from the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
