/*
 * Binds the views of R.layout.layout_item_related_product to typed final fields. Either inflate
 * overload creates the tree and hands its root to bind. bind looks up each required child in a
 * fixed order and builds the binding only if all are present; otherwise it throws with the name of
 * the first missing id. The root must be a CardView, and it serves as both the private rootView
 * and the public cvParent.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemRelatedProductBinding implements ViewBinding {
  /**
   * Set once from the view given to bind, and returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvImage;

  /**
   * This is the root object itself, taken by cast in bind rather than found among the children.
   */
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView ivProductPercentage;

  @NonNull
  public final ImageView ivRelatedProduct;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RatingBar rbProduct;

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
   * Positional parameters, several of the same type: tvNewPrice, tvOldPrice, tvProductTitle,
   * tvQuantity and tvReviewCount are all TextView, so a reordering error would go unnoticed by the
   * compiler.
   */
  private LayoutItemRelatedProductBinding(@NonNull CardView rootView, @NonNull CardView cvImage,
      @NonNull CardView cvParent, @NonNull ImageView ivProductPercentage,
      @NonNull ImageView ivRelatedProduct, @NonNull LinearLayout llRating,
      @NonNull RatingBar rbProduct, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductTitle, @NonNull TextView tvQuantity,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.cvParent = cvParent;
    this.ivProductPercentage = ivProductPercentage;
    this.ivRelatedProduct = ivRelatedProduct;
    this.llRating = llRating;
    this.rbProduct = rbProduct;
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

  @NonNull
  public static LayoutItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root rather than parent, while parent still
    // shapes its layout params. Attachment then happens through the explicit addView below, which
    // throws on a null parent.
    View root = inflater.inflate(R.layout.layout_item_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRelatedProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      CardView cvParent = (CardView) rootView;

      id = R.id.iv_product_percentage;
      ImageView ivProductPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPercentage == null) {
        break missingId;
      }

      id = R.id.iv_related_product;
      ImageView ivRelatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedProduct == null) {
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

      // Reached only if none of the ten lookups broke out of the block.
      return new LayoutItemRelatedProductBinding((CardView) rootView, cvImage, cvParent,
          ivProductPercentage, ivRelatedProduct, llRating, rbProduct, tvNewPrice, tvOldPrice,
          tvProductTitle, tvQuantity, tvReviewCount);
    }
    // id holds the one lookup that returned null. For example, a tree without iv_related_product
    // yields a message ending in id/iv_related_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
