/*
 * Wraps the custom page list layout in an object with typed fields for an AMSPageListComposeView,
 * a ComposeView and a ProgressBar. Unlike the FrameLayout-rooted bindings, its root is a
 * ConstraintLayout. inflate builds the tree from fragment_custom_page_list and passes it to bind.
 * bind checks the three children in order and either returns a binding or throws, naming the first
 * ID not found.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.custompages.AMSPageListComposeView;

public final class FragmentCustomPageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSPageListComposeView amsPageListView;

  @NonNull
  public final ComposeView custAllPageView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCustomPageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSPageListComposeView amsPageListView, @NonNull ComposeView custAllPageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsPageListView = amsPageListView;
    this.custAllPageView = custAllPageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use constraint-specific
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentCustomPageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the check below. This means attachToParent true requires a
    // non-null parent, otherwise addView fails.
    View root = inflater.inflate(R.layout.fragment_custom_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomPageListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Any failed check breaks out of this labelled block and skips the return, leaving id set to
    // the ID that was missing.
    missingId: {
      id = R.id.ams_page_list_view;
      AMSPageListComposeView amsPageListView = ViewBindings.findChildViewById(rootView, id);
      if (amsPageListView == null) {
        break missingId;
      }

      id = R.id.cust_all_page_view;
      ComposeView custAllPageView = ViewBindings.findChildViewById(rootView, id);
      if (custAllPageView == null) {
        break missingId;
      }

      // This uses the same progress_bar ID as other layouts, but the search is limited to this
      // rootView.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups pass. A root of any other type
      // raises ClassCastException here.
      return new FragmentCustomPageListBinding((ConstraintLayout) rootView, amsPageListView,
          custAllPageView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
