/*
 * Binds the filter_list_details_background layout, a RelativeLayout holding a radio button and a
 * text view. rlRootView is the root itself, not a child. inflate hands the new tree to bind, which
 * looks up rbFilter and tvFilter by id and throws naming the first one absent.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class FilterListDetailsBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbFilter;

  /**
   * Same instance as rootView and getRoot(). bind assigns it from the cast root, so it has no id
   * to go missing.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvFilter;

  private FilterListDetailsBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbFilter, @NonNull RelativeLayout rlRootView,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.rbFilter = rbFilter;
    this.rlRootView = rlRootView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListDetailsBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListDetailsBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params. attachToParent
    // true calls addView on it and needs it non-null.
    View root = inflater.inflate(R.layout.filter_list_details_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListDetailsBackgroundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // rbFilter comes first, so it is the id reported when both children are missing.
    missingId: {
      id = R.id.rbFilter;
      RadioButton rbFilter = ViewBindings.findChildViewById(rootView, id);
      if (rbFilter == null) {
        break missingId;
      }

      // Placed after the rbFilter check. If rbFilter exists, a non-RelativeLayout root throws
      // ClassCastException here rather than a missing-view error.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new FilterListDetailsBackgroundBinding((RelativeLayout) rootView, rbFilter, rlRootView,
          tvFilter);
    }
    // For example, with rbFilter present and tvFilter absent, id is R.id.tvFilter at the break and
    // the message shows its package:id/tvFilter name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
