package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Typed handles for fragment_cart: the cart list, the coupon and rewards cards, the totals and the
 * checkout button. Built only through bind, so no field is ever null.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ComposeView shimmerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final LinearLayout llEmptyCart;

  @NonNull
  public final ImageView ivEmptyCart;

  @NonNull
  public final CardView cvApplyCoupon;

  @NonNull
  public final ImageView ivCouponDiscount;

  @NonNull
  public final TextView ivCouponText;

  @NonNull
  public final TextView tvCouponHeading;

  @NonNull
  public final TextView tvCouponDiscountAmount;

  @NonNull
  public final RecyclerView rvAppliedCoupons;

  @NonNull
  public final CardView cvRedeemRewards;

  @NonNull
  public final CardView cvRedeemRewards1;

  @NonNull
  public final TextView ivRedeemText;

  @NonNull
  public final TextView tvRewardPoints;

  @NonNull
  public final TextView tvRewardsHeading;

  @NonNull
  public final TextView tvRewardsAmount;

  @NonNull
  public final TextView tvSubtotalHeading;

  @NonNull
  public final TextView tvSubtotalAmount;

  @NonNull
  public final TextView tvPriceHead;

  @NonNull
  public final TextView tvCartTaxHead;

  @NonNull
  public final TextView tvTotalHeading;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final AMSButtonComposeView btnCheckout;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCartBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSTitleBar amsTitleBar,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ComposeView shimmerView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvCartItems,
      @NonNull LinearLayout llEmptyCart,
      @NonNull ImageView ivEmptyCart,
      @NonNull CardView cvApplyCoupon,
      @NonNull ImageView ivCouponDiscount,
      @NonNull TextView ivCouponText,
      @NonNull TextView tvCouponHeading,
      @NonNull TextView tvCouponDiscountAmount,
      @NonNull RecyclerView rvAppliedCoupons,
      @NonNull CardView cvRedeemRewards,
      @NonNull CardView cvRedeemRewards1,
      @NonNull TextView ivRedeemText,
      @NonNull TextView tvRewardPoints,
      @NonNull TextView tvRewardsHeading,
      @NonNull TextView tvRewardsAmount,
      @NonNull TextView tvSubtotalHeading,
      @NonNull TextView tvSubtotalAmount,
      @NonNull TextView tvPriceHead,
      @NonNull TextView tvCartTaxHead,
      @NonNull TextView tvTotalHeading,
      @NonNull TextView tvTotalAmount,
      @NonNull AMSButtonComposeView btnCheckout,
      @NonNull RelativeLayout rlProgressBar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.swipeRefresh = swipeRefresh;
    this.shimmerView = shimmerView;
    this.nestedScrollView = nestedScrollView;
    this.rvCartItems = rvCartItems;
    this.llEmptyCart = llEmptyCart;
    this.ivEmptyCart = ivEmptyCart;
    this.cvApplyCoupon = cvApplyCoupon;
    this.ivCouponDiscount = ivCouponDiscount;
    this.ivCouponText = ivCouponText;
    this.tvCouponHeading = tvCouponHeading;
    this.tvCouponDiscountAmount = tvCouponDiscountAmount;
    this.rvAppliedCoupons = rvAppliedCoupons;
    this.cvRedeemRewards = cvRedeemRewards;
    this.cvRedeemRewards1 = cvRedeemRewards1;
    this.ivRedeemText = ivRedeemText;
    this.tvRewardPoints = tvRewardPoints;
    this.tvRewardsHeading = tvRewardsHeading;
    this.tvRewardsAmount = tvRewardsAmount;
    this.tvSubtotalHeading = tvSubtotalHeading;
    this.tvSubtotalAmount = tvSubtotalAmount;
    this.tvPriceHead = tvPriceHead;
    this.tvCartTaxHead = tvCartTaxHead;
    this.tvTotalHeading = tvTotalHeading;
    this.tvTotalAmount = tvTotalAmount;
    this.btnCheckout = btnCheckout;
    this.rlProgressBar = rlProgressBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named in the error.
    int id;
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ComposeView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.llEmptyCart;
      LinearLayout llEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCart == null) {
        break missingId;
      }

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.cvApplyCoupon;
      CardView cvApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cvApplyCoupon == null) {
        break missingId;
      }

      id = R.id.ivCouponDiscount;
      ImageView ivCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDiscount == null) {
        break missingId;
      }

      id = R.id.ivCouponText;
      TextView ivCouponText = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponText == null) {
        break missingId;
      }

      id = R.id.tvCouponHeading;
      TextView tvCouponHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponHeading == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscountAmount;
      TextView tvCouponDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscountAmount == null) {
        break missingId;
      }

      id = R.id.rvAppliedCoupons;
      RecyclerView rvAppliedCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvAppliedCoupons == null) {
        break missingId;
      }

      id = R.id.cvRedeemRewards;
      CardView cvRedeemRewards = ViewBindings.findChildViewById(rootView, id);
      if (cvRedeemRewards == null) {
        break missingId;
      }

      id = R.id.cvRedeemRewards1;
      CardView cvRedeemRewards1 = ViewBindings.findChildViewById(rootView, id);
      if (cvRedeemRewards1 == null) {
        break missingId;
      }

      id = R.id.ivRedeemText;
      TextView ivRedeemText = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeemText == null) {
        break missingId;
      }

      id = R.id.tvRewardPoints;
      TextView tvRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoints == null) {
        break missingId;
      }

      id = R.id.tvRewardsHeading;
      TextView tvRewardsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsHeading == null) {
        break missingId;
      }

      id = R.id.tvRewardsAmount;
      TextView tvRewardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsAmount == null) {
        break missingId;
      }

      id = R.id.tvSubtotalHeading;
      TextView tvSubtotalHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalHeading == null) {
        break missingId;
      }

      id = R.id.tvSubtotalAmount;
      TextView tvSubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalAmount == null) {
        break missingId;
      }

      id = R.id.tvPriceHead;
      TextView tvPriceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHead == null) {
        break missingId;
      }

      id = R.id.tvCartTaxHead;
      TextView tvCartTaxHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTaxHead == null) {
        break missingId;
      }

      id = R.id.tvTotalHeading;
      TextView tvTotalHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHeading == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.btnCheckout;
      AMSButtonComposeView btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.rlProgressBar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentCartBinding((RelativeLayout) rootView, amsTitleBar, swipeRefresh, shimmerView, nestedScrollView, rvCartItems, llEmptyCart, ivEmptyCart, cvApplyCoupon, ivCouponDiscount, ivCouponText, tvCouponHeading, tvCouponDiscountAmount, rvAppliedCoupons, cvRedeemRewards, cvRedeemRewards1, ivRedeemText, tvRewardPoints, tvRewardsHeading, tvRewardsAmount, tvSubtotalHeading, tvSubtotalAmount, tvPriceHead, tvCartTaxHead, tvTotalHeading, tvTotalAmount, btnCheckout, rlProgressBar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
