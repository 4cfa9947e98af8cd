/*
 * Binds the views of the apply-coupon layout to typed fields so callers reach them without their
 * own lookups. Either inflate overload builds the view tree from R.layout.fragment_apply_coupon
 * and hands its root to bind. bind finds each required child by id and builds the holder through
 * the private constructor. A missing child stops bind with a NullPointerException naming that id,
 * so a holder exists only once every field has a view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentApplyCouponBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it was
   * given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final AMSButtonComposeView btnApplyCoupon;

  /**
   * Points at the same object as rootView, because bind takes it from the root itself rather than
   * looking it up under the root.
   */
  @NonNull
  public final RelativeLayout couponRoot;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final ImageView ivCouponStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView tvApplyCouponHeading;

  @NonNull
  public final TextView tvCouponStatus;

  /**
   * Private, so bind is the only way to make a holder, and each argument has already passed its
   * null check there.
   */
  private FragmentApplyCouponBinding(@NonNull RelativeLayout rootView, @NonNull AMSTitleBar amsTitleBar,
      @NonNull AMSButtonComposeView btnApplyCoupon, @NonNull RelativeLayout couponRoot,
      @NonNull EditText etCoupon, @NonNull ImageView ivCouponStatus, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCoupons, @NonNull TextView tvApplyCouponHeading,
      @NonNull TextView tvCouponStatus) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.btnApplyCoupon = btnApplyCoupon;
    this.couponRoot = couponRoot;
    this.etCoupon = etCoupon;
    this.ivCouponStatus = ivCouponStatus;
    this.progressBar = progressBar;
    this.rvCoupons = rvCoupons;
    this.tvApplyCouponHeading = tvApplyCouponHeading;
    this.tvCouponStatus = tvCouponStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets its layout params, but passes false for attaching so the
    // inflater returns the layout root that bind expects. Attaching is done by addView below, and
    // only when asked; with attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_apply_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name it. Reaching the return inside means every view was found.
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.btnApplyCoupon;
      AMSButtonComposeView btnApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCoupon == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout couponRoot = (RelativeLayout) rootView;

      id = R.id.etCoupon;
      EditText etCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.ivCouponStatus;
      ImageView ivCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.tvApplyCouponHeading;
      TextView tvApplyCouponHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCouponHeading == null) {
        break missingId;
      }

      id = R.id.tvCouponStatus;
      TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      return new FragmentApplyCouponBinding((RelativeLayout) rootView, amsTitleBar, btnApplyCoupon,
          couponRoot, etCoupon, ivCouponStatus, progressBar, rvCoupons, tvApplyCouponHeading,
          tvCouponStatus);
    }
    // Example: if etCoupon is absent, id was set to R.id.etCoupon just before its lookup returned
    // null, so the message ends with the resource name for id/etCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
