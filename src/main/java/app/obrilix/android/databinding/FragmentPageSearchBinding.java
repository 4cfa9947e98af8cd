/*
 * Binds the page-search screen, a ConstraintLayout root holding a custom page list view and a
 * progress bar. The fields match FragmentPageListBinding by name and type, but this class inflates
 * its own layout and is a separate type, so the two are not interchangeable. inflate passes the
 * new root to bind, which returns a binding only when both children are found and otherwise throws
 * naming the first missing id.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.custompages.AMSCustomPageListView;

public final class FragmentPageSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSCustomPageListView amsPageListView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind with both views already found.
   */
  private FragmentPageSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSCustomPageListView amsPageListView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsPageListView = amsPageListView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the separate addView means parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_page_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast runs only once both children are found, so a
   * missing child is reported first.
   */
  @NonNull
  public static FragmentPageSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // amsPageListView is checked before progressBar, so with both absent the message names
    // amsPageListView.
    missingId: {
      id = R.id.amsPageListView;
      AMSCustomPageListView amsPageListView = ViewBindings.findChildViewById(rootView, id);
      if (amsPageListView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPageSearchBinding((ConstraintLayout) rootView, amsPageListView,
          progressBar);
    }
    // Turns the id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
