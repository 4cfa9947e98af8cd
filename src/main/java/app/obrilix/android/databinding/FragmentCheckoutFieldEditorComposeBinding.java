/*
 * Binds the fragment_checkout_field_editor_compose layout, holding typed references to its
 * RelativeLayout root, a ComposeView, an AMSTitleBar and a ProgressBar. inflate builds the view
 * tree and passes it to bind. bind resolves the three children in order and throws on the first
 * absent one, so a constructed binding holds no missing view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentCheckoutFieldEditorComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ComposeView from the Compose UI library, bound like any other view, so whatever content it
   * shows is set through this reference after binding.
   */
  @NonNull
  public final ComposeView amsComposeView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only route to an instance, and it reaches this only after all three
   * lookups have succeeded.
   */
  private FragmentCheckoutFieldEditorComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView amsComposeView, @NonNull AMSTitleBar amsTitleBar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsComposeView = amsComposeView;
    this.amsTitleBar = amsTitleBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutFieldEditorComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutFieldEditorComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the view is attached afterwards with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_field_editor_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutFieldEditorComposeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the failed lookup's ID, so the lines after the block can name the
    // first missing child.
    missingId: {
      id = R.id.amsComposeView;
      ComposeView amsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (amsComposeView == null) {
        break missingId;
      }

      id = R.id.ams_title_bar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; a layout with another root type throws
      // ClassCastException here.
      return new FragmentCheckoutFieldEditorComposeBinding((RelativeLayout) rootView,
          amsComposeView, amsTitleBar, progressBar);
    }
    // For example, if amsComposeView were present but ams_title_bar absent, id would hold
    // R.id.ams_title_bar and the message would end in id/ams_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
