/*
 * Binds the views of R.layout.layout_item_related_product_linear to typed final fields. The
 * inflate overloads create the tree and call bind, which checks seventeen required children by id
 * in a fixed order. If any child is missing, bind throws with its resource name; otherwise it
 * passes all of them to the private constructor. Unlike the card layouts, the root here is a
 * RelativeLayout, kept as rootView for getRoot and also exposed as rlParent.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemRelatedProductLinearBinding implements ViewBinding {
  /**
   * Holds the very view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clProductImage;

  @NonNull
  public final CardView cvProductPercentage;

  @NonNull
  public final ImageView imgPostStar;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivRelatedProduct;

  @NonNull
  public final CardView postCardView;

  @NonNull
  public final RatingBar rbProduct;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlDescription;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching the children.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReviewCount;

  /**
   * bind calls this only after every child has been found. The parameter list mixes many
   * ImageView, RelativeLayout and TextView arguments, for example ivMinus and ivPlus, so putting
   * two of the same type in the wrong order would compile and silently swap views.
   */
  private LayoutItemRelatedProductLinearBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clProductImage, @NonNull CardView cvProductPercentage,
      @NonNull ImageView imgPostStar, @NonNull ImageView ivAddToCart, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivRelatedProduct,
      @NonNull CardView postCardView, @NonNull RatingBar rbProduct,
      @NonNull RelativeLayout rlCart, @NonNull RelativeLayout rlDescription,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvCart,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvPrice,
      @NonNull TextView tvProductTitle, @NonNull TextView tvQuantity,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.clProductImage = clProductImage;
    this.cvProductPercentage = cvProductPercentage;
    this.imgPostStar = imgPostStar;
    this.ivAddToCart = ivAddToCart;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivRelatedProduct = ivRelatedProduct;
    this.postCardView = postCardView;
    this.rbProduct = rbProduct;
    this.rlCart = rlCart;
    this.rlDescription = rlDescription;
    this.rlParent = rlParent;
    this.tvCart = tvCart;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container-specific layout params and is not attached.
   */
  @NonNull
  public static LayoutItemRelatedProductLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException when addView
   * runs.
   */
  @NonNull
  public static LayoutItemRelatedProductLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which bind
    // needs. The parent still supplies layout params, and the explicit addView handles attachment.
    View root = inflater.inflate(R.layout.layout_item_related_product_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRelatedProductLinearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_product_image;
      ConstraintLayout clProductImage = ViewBindings.findChildViewById(rootView, id);
      if (clProductImage == null) {
        break missingId;
      }

      id = R.id.cv_product_percentage;
      CardView cvProductPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPercentage == null) {
        break missingId;
      }

      id = R.id.img_post_star;
      ImageView imgPostStar = ViewBindings.findChildViewById(rootView, id);
      if (imgPostStar == null) {
        break missingId;
      }

      id = R.id.iv_add_to_cart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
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

      id = R.id.iv_related_product;
      ImageView ivRelatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedProduct == null) {
        break missingId;
      }

      id = R.id.post_card_view;
      CardView postCardView = ViewBindings.findChildViewById(rootView, id);
      if (postCardView == null) {
        break missingId;
      }

      id = R.id.rb_product;
      RatingBar rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.rl_cart;
      RelativeLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.rl_description;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      // This cast comes after eleven lookups have already succeeded. If the root is not a
      // RelativeLayout, it throws ClassCastException here, not the missing-view
      // NullPointerException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Reached only when no lookup broke out of the labelled block; the root is cast once more
      // for the rootView argument.
      return new LayoutItemRelatedProductLinearBinding((RelativeLayout) rootView, clProductImage,
          cvProductPercentage, imgPostStar, ivAddToCart, ivMinus, ivPlus, ivRelatedProduct,
          postCardView, rbProduct, rlCart, rlDescription, rlParent, tvCart, tvDiscountPercent,
          tvPrice, tvProductTitle, tvQuantity, tvReviewCount);
    }
    // Each break happens right after id is assigned, so id names the missing child.
    // getResourceName expands it to a full name ending in id/ plus the entry, for example
    // id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
