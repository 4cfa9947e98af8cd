/*
 * Inflates or wraps the coupons_list_background layout, a RelativeLayout holding a cancel icon and
 * four text views. rvCouponList is the root itself, not a looked-up child. inflate passes the new
 * tree to bind, which checks each child id in turn and throws naming the first absent one, so a
 * returned binding always has every view.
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

public final class CouponsListBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Same object as rootView and getRoot(). bind assigns it from the cast root, so it never
   * triggers a missing-view error.
   */
  @NonNull
  public final RelativeLayout rvCouponList;

  @NonNull
  public final TextView tvCouponApplied;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvSavedAmount;

  private CouponsListBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RelativeLayout rvCouponList,
      @NonNull TextView tvCouponApplied, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCouponName, @NonNull TextView tvSavedAmount) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvCouponList = rvCouponList;
    this.tvCouponApplied = tvCouponApplied;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponName = tvCouponName;
    this.tvSavedAmount = tvSavedAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsListBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are dropped and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsListBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and adding happens by hand below. A parent, if given, only
    // provides layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.coupons_list_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsListBackgroundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Check order is iv_cancel, then the root cast, then tvCouponApplied, tvCouponCode,
    // tvCouponName and tvSavedAmount. id records the current lookup for the error text.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Because this cast follows the iv_cancel lookup, a missing iv_cancel is reported even when
      // the root has the wrong type. If iv_cancel is present, a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout rvCouponList = (RelativeLayout) rootView;

      id = R.id.tvCouponApplied;
      TextView tvCouponApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponApplied == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvSavedAmount;
      TextView tvSavedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAmount == null) {
        break missingId;
      }

      return new CouponsListBackgroundBinding((RelativeLayout) rootView, ivCancel, rvCouponList,
          tvCouponApplied, tvCouponCode, tvCouponName, tvSavedAmount);
    }
    // For example, with tvCouponCode absent, id equals R.id.tvCouponCode at the break and the
    // message ends with its package:id/tvCouponCode name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
