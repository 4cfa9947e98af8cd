/*
 * Binds the page-list screen, a ConstraintLayout root holding a custom page list view and a
 * progress bar. inflate builds the layout and passes its root to bind, which finds both children
 * by id, returns a binding only if both are present, and otherwise throws with the first missing
 * id's resource name.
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

public final class FragmentPageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSCustomPageListView amsPageListView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind with both views already found.
   */
  private FragmentPageListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; addView then attaches, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_page_list, parent, false);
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
  public static FragmentPageListBinding bind(@NonNull View rootView) {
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

      return new FragmentPageListBinding((ConstraintLayout) rootView, amsPageListView, progressBar);
    }
    // Turns the id left from the failed lookup into its resource name, e.g. ending in
    // id/progressBar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
