/*
 * Binds the my_orders_background layout: a ConstraintLayout root holding a pay button compose
 * view, a recycler view, four text views, and a separator View. bind checks each required child in
 * order and throws on the first one that is absent. When all are found, the private constructor
 * stores them, with the root stored twice, as rootView and as clRoot. Every inflate path ends in
 * bind, so each instance has all fields non-null.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonComposeView;

public final class MyOrdersBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSButtonComposeView btnPay;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rlOrderProducts;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final View vwSeparator;

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static MyOrdersBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrdersBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView afterwards does that when asked, so
    // bind gets the inflated root. A true flag with a null parent cannot be used.
    View root = inflater.inflate(R.layout.my_orders_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only creator, and it calls this only after all seven lookups succeed.
   */
  private MyOrdersBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSButtonComposeView btnPay, @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView rlOrderProducts, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderStatus, @NonNull View vwSeparator) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clRoot = clRoot;
    this.rlOrderProducts = rlOrderProducts;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.vwSeparator = vwSeparator;
  }

  @NonNull
  public static MyOrdersBackgroundBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error code after a break knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_pay;
      AMSButtonComposeView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // clRoot is the root itself cast to ConstraintLayout, not a searched child, so it can never
      // be the missing ID.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rl_order_products;
      RecyclerView rlOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderProducts == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.vw_separator;
      // The separator is kept as a plain View, so any view type with this ID is accepted.
      View vwSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vwSeparator == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside clRoot, so both fields reference the same
      // ConstraintLayout.
      return new MyOrdersBackgroundBinding((ConstraintLayout) rootView, btnPay, clRoot,
          rlOrderProducts, tvOrderDate, tvOrderNumber, tvOrderPrice, tvOrderStatus, vwSeparator);
    }
    // For example, if tv_order_price is absent, the checks for btn_pay, rl_order_products,
    // tv_order_date, and tv_order_number pass. The next check breaks with id equal to
    // R.id.tv_order_price, so the message ends with package:id/tv_order_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
