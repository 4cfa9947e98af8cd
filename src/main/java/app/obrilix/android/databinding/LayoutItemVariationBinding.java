/*
 * Binds the variation item layout: a LinearLayout root carrying a text label and a ComposeView
 * that hosts Jetpack Compose content inside this view-based item. inflate creates the view tree
 * and hands it to bind. bind looks up composeView first and tvVariationLabel second. The first one
 * missing stops binding with a NullPointerException naming its id.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemVariationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A View-system host for Compose UI; this binding only finds it, and any content must be set on
   * it by the caller.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView tvVariationLabel;

  private LayoutItemVariationBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull TextView tvVariationLabel) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.tvVariationLabel = tvVariationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so bind runs first; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_item_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVariationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup so that after a break it names the child that was not found.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.tvVariationLabel;
      TextView tvVariationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutItemVariationBinding((LinearLayout) rootView, composeView,
          tvVariationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
