/*
 * Binds the compose-based page-list screen, a ConstraintLayout root holding a page list view and a
 * ComposeView. inflate builds the layout and passes its root to bind, which finds both children by
 * id, returns a binding only when both exist, and otherwise throws naming the first missing id.
 * Unlike the other page-list binding there is no progress bar here.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.custompages.AMSPageListComposeView;

public final class FragmentPageListComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSPageListComposeView amsPageListView;

  /**
   * A ComposeView whose content bind does not set; whatever it displays has to be supplied by the
   * caller through the ComposeView's own API.
   */
  @NonNull
  public final ComposeView custAllPageView;

  /**
   * Private, so instances come only from bind with both views already found.
   */
  private FragmentPageListComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSPageListComposeView amsPageListView, @NonNull ComposeView custAllPageView) {
    this.rootView = rootView;
    this.amsPageListView = amsPageListView;
    this.custAllPageView = custAllPageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageListComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageListComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the separate addView means parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_page_list_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast comes only after both lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static FragmentPageListComposeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // amsPageListView is checked before custAllPageView, so with both absent the message names
    // amsPageListView.
    missingId: {
      id = R.id.amsPageListView;
      // A view with this id that is not of this class fails with ClassCastException at this
      // assignment rather than reaching the missing-view message.
      AMSPageListComposeView amsPageListView = ViewBindings.findChildViewById(rootView, id);
      if (amsPageListView == null) {
        break missingId;
      }

      id = R.id.custAllPageView;
      ComposeView custAllPageView = ViewBindings.findChildViewById(rootView, id);
      if (custAllPageView == null) {
        break missingId;
      }

      return new FragmentPageListComposeBinding((ConstraintLayout) rootView, amsPageListView,
          custAllPageView);
    }
    // Resolves the id left from the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
