/*
 * Binds the filter_list_background layout, a RelativeLayout with an arrow icon and a text view.
 * rlRootView is the root itself. inflate passes the new tree to bind, which finds imgArrow and
 * tvFilter by id and throws naming whichever is missing first.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class FilterListBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Same object as rootView and getRoot(), filled from the cast root rather than a lookup.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvFilter;

  private FilterListBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArrow, @NonNull RelativeLayout rlRootView,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.rlRootView = rlRootView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually below. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.filter_list_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBackgroundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // imgArrow is checked first, so it is reported if both children are missing.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // This cast follows the imgArrow check, so with imgArrow present, a root that is not a
      // RelativeLayout throws ClassCastException here, before tvFilter is checked.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new FilterListBackgroundBinding((RelativeLayout) rootView, imgArrow, rlRootView,
          tvFilter);
    }
    // For example, a missing tvFilter leaves id at R.id.tvFilter and the message ends with its
    // package:id/tvFilter name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
