/*
 * Binds the premium order details layout, whose root is a RelativeLayout, to seventeen final
 * public fields. These are a title bar, the root again as premiumOrderDetailsRoot, three
 * ConstraintLayouts, a RecyclerView and eleven TextViews. Either inflate overload passes the
 * inflated root to bind, which checks each child by id in declaration order. A binding is built
 * only when all sixteen lookups succeed. The first lookup that fails ends the search, and its id
 * is reported through a NullPointerException.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPremiumOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot(), so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final RelativeLayout premiumOrderDetailsRoot;

  @NonNull
  public final ConstraintLayout rlOrderDetails;

  @NonNull
  public final ConstraintLayout rlPrice;

  @NonNull
  public final ConstraintLayout rlProductDetails;

  @NonNull
  public final RecyclerView rvProductDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdNumber;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPaymentStatusText;

  @NonNull
  public final TextView tvPriceDetails;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalAmount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private; bind is its only caller, and it passes rootView and premiumOrderDetailsRoot as the
   * same object.
   */
  private FragmentPremiumOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull RelativeLayout premiumOrderDetailsRoot,
      @NonNull ConstraintLayout rlOrderDetails, @NonNull ConstraintLayout rlPrice,
      @NonNull ConstraintLayout rlProductDetails, @NonNull RecyclerView rvProductDetails,
      @NonNull TextView tvDate, @NonNull TextView tvDateText, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderIdNumber, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPaymentStatusText, @NonNull TextView tvPriceDetails,
      @NonNull TextView tvSubtotal, @NonNull TextView tvSubtotalAmount, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.premiumOrderDetailsRoot = premiumOrderDetailsRoot;
    this.rlOrderDetails = rlOrderDetails;
    this.rlPrice = rlPrice;
    this.rlProductDetails = rlProductDetails;
    this.rvProductDetails = rvProductDetails;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdNumber = tvOrderIdNumber;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentStatusText = tvPaymentStatusText;
    this.tvPriceDetails = tvPriceDetails;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalAmount = tvSubtotalAmount;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, because with true inflate would return the
    // parent instead of the layout's root, and bind would then search the parent.
    View root = inflater.inflate(R.layout.fragment_premium_order_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Sixteen lookups follow in a fixed order, and the one reported is always the earliest absent
    // view. A layout missing both tvDate and tvTotal reports tvDate, and tvTotal only shows up on
    // a later bind once tvDate is present.
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      // Cast instead of looked up, right after the title bar is found. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the NullPointerException used
      // for absent children.
      RelativeLayout premiumOrderDetailsRoot = (RelativeLayout) rootView;

      id = R.id.rlOrderDetails;
      ConstraintLayout rlOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDetails == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      ConstraintLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rlProductDetails;
      ConstraintLayout rlProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlProductDetails == null) {
        break missingId;
      }

      id = R.id.rvProductDetails;
      RecyclerView rvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvProductDetails == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateText;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderIdNumber;
      TextView tvOrderIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusText;
      TextView tvPaymentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatusText == null) {
        break missingId;
      }

      id = R.id.tvPriceDetails;
      TextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvSubtotalAmount;
      TextView tvSubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The rootView and premiumOrderDetailsRoot arguments are the same root. The argument order
      // must match the constructor's parameters exactly, because many adjacent parameters share
      // the TextView type and a swap would still compile.
      return new FragmentPremiumOrderDetailsBinding((RelativeLayout) rootView, amsTitleBar,
          premiumOrderDetailsRoot, rlOrderDetails, rlPrice, rlProductDetails, rvProductDetails,
          tvDate, tvDateText, tvOrderId, tvOrderIdNumber, tvPaymentStatus, tvPaymentStatusText,
          tvPriceDetails, tvSubtotal, tvSubtotalAmount, tvTotal, tvTotalAmount);
    }
    // Looks up the full resource name of the id recorded at the failed step and puts it in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
