/*
 * Wraps one inflated sale-product item view and holds typed references to nineteen children found
 * by id, plus the root itself, so callers skip repeated lookups. Either inflate entry point builds
 * the view tree from the sale-product layout and passes its root to bind. bind looks up each
 * required child and only then calls the private constructor. A missing child aborts binding with
 * a NullPointerException naming the resource id, so a returned binding has every field set.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemSaleProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final RelativeLayout cvProductPercentage;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final ImageView ivDiscountPercentage;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RatingBar rbProduct;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlSaleProductParent;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReviewCount;

  /**
   * Private so instances come only from bind, which passes views only after each lookup has
   * returned non-null; the constructor stores them with no further checks.
   */
  private LayoutItemSaleProductBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvProduct,
      @NonNull RelativeLayout cvProductPercentage, @NonNull ImageView ivAddToCart,
      @NonNull ImageView ivDiscountPercentage, @NonNull ImageView ivHeart,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llRating, @NonNull RatingBar rbProduct,
      @NonNull RelativeLayout rlCart, @NonNull RelativeLayout rlPrice,
      @NonNull RelativeLayout rlSaleProductParent, @NonNull TextView tvCart,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductTitle, @NonNull TextView tvQuantity,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.cvProduct = cvProduct;
    this.cvProductPercentage = cvProductPercentage;
    this.ivAddToCart = ivAddToCart;
    this.ivDiscountPercentage = ivDiscountPercentage;
    this.ivHeart = ivHeart;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.llRating = llRating;
    this.rbProduct = rbProduct;
    this.rlCart = rlCart;
    this.rlPrice = rlPrice;
    this.rlSaleProductParent = rlSaleProductParent;
    this.tvCart = tvCart;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvReviewCount = tvReviewCount;
  }

  /**
   * Returns the layout's top-level view, narrowed from View to RelativeLayout; this is the view a
   * caller adds to a list row or parent container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutItemSaleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null or the addView call throws.
   */
  @NonNull
  public static LayoutItemSaleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from the parent while the root stays detached, so bind runs on the fresh tree before it
    // is added.
    View root = inflater.inflate(R.layout.layout_item_sale_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root. rootView must be a RelativeLayout: the root cast runs once the
   * first twelve lookups succeed and throws ClassCastException for any other root type.
   */
  @NonNull
  public static LayoutItemSaleProductBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Each step writes id before its lookup, so on any break id still holds the one that failed.
    // Checks run in a fixed order, so when several children are missing only the first is
    // reported; for example cv_product is reported ahead of rb_product.
    missingId: {
      id = R.id.cv_product;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.cv_product_percentage;
      RelativeLayout cvProductPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPercentage == null) {
        break missingId;
      }

      id = R.id.ivAddToCart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.ivDiscountPercentage;
      ImageView ivDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.rb_product;
      RatingBar rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.rlCart;
      RelativeLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      // The root itself fills the rlSaleProductParent role, so no lookup or null check is needed
      // at this point.
      RelativeLayout rlSaleProductParent = (RelativeLayout) rootView;

      id = R.id.tvCart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root is cast again for the
      // private rootView field.
      return new LayoutItemSaleProductBinding((RelativeLayout) rootView, cvProduct,
          cvProductPercentage, ivAddToCart, ivDiscountPercentage, ivHeart, ivMinus, ivPlus,
          ivProduct, llRating, rbProduct, rlCart, rlPrice, rlSaleProductParent, tvCart,
          tvDiscountPercent, tvNewPrice, tvOldPrice, tvProductTitle, tvQuantity, tvReviewCount);
    }
    // The label and this String can share a name because Java keeps statement labels in a separate
    // namespace; getResourceName turns the int id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException at bind time for a layout lacking any required id, rather
    // than a later null dereference in UI code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
