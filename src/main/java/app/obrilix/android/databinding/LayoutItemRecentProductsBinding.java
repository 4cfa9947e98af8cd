/*
 * Binds the views of the R.layout.layout_item_recent_products layout to typed final fields, so
 * callers reach each child without their own lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id in a fixed order and creates
 * the binding only when every lookup succeeds. The root must be a CardView: it is held privately,
 * returned by getRoot, and also exposed as cvParent.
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

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class LayoutItemRecentProductsBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so it is that exact object; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AmsComposeView compView;

  @NonNull
  public final CardView cvImage;

  /**
   * bind does not search the children for this one; it assigns the root itself, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final RelativeLayout cvProductPercentage;

  @NonNull
  public final ImageView ivDiscountPercentage;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivRecentProduct;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RatingBar rbProduct;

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
   * Only bind calls this, and only after every lookup has succeeded. Several parameters share a
   * type, so swapping two of them, such as tvNewPrice and tvOldPrice, would still compile but bind
   * the wrong view.
   */
  private LayoutItemRecentProductsBinding(@NonNull CardView rootView,
      @NonNull AmsComposeView compView, @NonNull CardView cvImage, @NonNull CardView cvParent,
      @NonNull RelativeLayout cvProductPercentage, @NonNull ImageView ivDiscountPercentage,
      @NonNull ImageView ivHeart, @NonNull ImageView ivRecentProduct,
      @NonNull LinearLayout llRating, @NonNull RatingBar rbProduct,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvNewPrice,
      @NonNull TextView tvOldPrice, @NonNull TextView tvProductTitle, @NonNull TextView tvQuantity,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.compView = compView;
    this.cvImage = cvImage;
    this.cvParent = cvParent;
    this.cvProductPercentage = cvProductPercentage;
    this.ivDiscountPercentage = ivDiscountPercentage;
    this.ivHeart = ivHeart;
    this.ivRecentProduct = ivRecentProduct;
    this.llRating = llRating;
    this.rbProduct = rbProduct;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, and the root is left
   * unattached.
   */
  @NonNull
  public static LayoutItemRecentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, the root is added to parent; a null parent in that case throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutItemRecentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent. It also
    // makes inflate return the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_item_recent_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children one at a time and stops at the first missing id, so only that id is reported
   * even when several are absent.
   */
  @NonNull
  public static LayoutItemRecentProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.comp_view;
      AmsComposeView compView = ViewBindings.findChildViewById(rootView, id);
      if (compView == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      // This cast runs after two lookups; if the root is not a CardView, it throws
      // ClassCastException before the remaining lookups run.
      CardView cvParent = (CardView) rootView;

      id = R.id.cv_product_percentage;
      RelativeLayout cvProductPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPercentage == null) {
        break missingId;
      }

      id = R.id.iv_discount_percentage;
      ImageView ivDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_recent_product;
      ImageView ivRecentProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentProduct == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.rb_product;
      RatingBar rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      return new LayoutItemRecentProductsBinding((CardView) rootView, compView, cvImage, cvParent,
          cvProductPercentage, ivDiscountPercentage, ivHeart, ivRecentProduct, llRating, rbProduct,
          tvDiscountPercent, tvNewPrice, tvOldPrice, tvProductTitle, tvQuantity, tvReviewCount);
    }
    // id still holds the last id assigned, which is the one that was not found. getResourceName
    // turns it into a full resource name that ends in id/tv_quantity when that view is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
