/*
 * Binds the layout_sale_products layout, which holds two background compose views, a CardView, a
 * nested header binding, and a recycler view under a RelativeLayout root. bind checks the five
 * lookups one after another and stops at the first absent view. When all are present, the private
 * constructor stores them, along with the root, which serves both as rootView and as rlParent. The
 * inflate overloads only inflate the layout, optionally attach it, and delegate to bind.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class LayoutSaleProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvSaleProductItemBackground;

  @NonNull
  public final AmsComposeView acvSaleProductsBackground;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvSaleProduct;

  @NonNull
  public static LayoutSaleProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation, and the view is added to the parent by hand
    // afterwards; this keeps the inflated root, not the parent, as the argument to bind.
    View root = inflater.inflate(R.layout.layout_sale_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build an instance, and it only does so once every required
   * view has been found.
   */
  private LayoutSaleProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView acvSaleProductItemBackground,
      @NonNull AmsComposeView acvSaleProductsBackground, @NonNull CardView cvProduct,
      @NonNull LayoutHomeCommonHeaderBinding header, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvSaleProduct) {
    this.rootView = rootView;
    this.acvSaleProductItemBackground = acvSaleProductItemBackground;
    this.acvSaleProductsBackground = acvSaleProductsBackground;
    this.cvProduct = cvProduct;
    this.header = header;
    this.rlParent = rlParent;
    this.rvSaleProduct = rvSaleProduct;
  }

  @NonNull
  public static LayoutSaleProductsBinding bind(@NonNull View rootView) {
    // The label block lets any failed lookup jump straight to the error code with id still set to
    // the ID that failed.
    int id;
    missingId: {
      // Order matters only for reporting: if both background views are absent, the item background
      // ID is the one named.
      id = R.id.acv_sale_product_item_background;
      AmsComposeView acvSaleProductItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvSaleProductItemBackground == null) {
        break missingId;
      }

      id = R.id.acv_sale_products_background;
      AmsComposeView acvSaleProductsBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvSaleProductsBackground == null) {
        break missingId;
      }

      id = R.id.cv_product;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is included as its own layout, so it is exposed as a nested binding rather than
      // as a bare View.
      LayoutHomeCommonHeaderBinding binding_header = LayoutHomeCommonHeaderBinding.bind(header);

      // No lookup is needed, since rlParent is the root cast to RelativeLayout; any other root
      // type throws a ClassCastException here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_sale_product;
      RecyclerView rvSaleProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleProduct == null) {
        break missingId;
      }

      return new LayoutSaleProductsBinding((RelativeLayout) rootView, acvSaleProductItemBackground,
          acvSaleProductsBackground, cvProduct, binding_header, rlParent, rvSaleProduct);
    }
    // For example, if cv_product is absent, the search stops at its check with id equal to
    // R.id.cv_product, and the message reads "Missing required view with ID: " followed by its
    // package:id/cv_product name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
