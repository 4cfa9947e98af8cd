/*
 * Binds the featured product card layout, rooted at a RelativeLayout, exposing its image, discount
 * badge, heart icon, rating bar, prices, title, quantity and review count views. bind looks up
 * thirteen children by id in declaration order and stops at the first one missing, reporting it by
 * resource name. The fourteenth view, rlProduct, is the root itself. A successful bind yields a
 * binding in which each field is non-null, and both inflate overloads inflate the layout and pass
 * its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemFeaturedProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout. The layout element with this id must be that type, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout cvProductPercentage;

  @NonNull
  public final ImageView ivDiscountPercentage;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RatingBar rbProduct;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlProductImage;

  /**
   * Declared as LinearLayout, and bind assigns the lookup result to a LinearLayout variable, so
   * the layout must use that type for this id.
   */
  @NonNull
  public final LinearLayout rlProductTitle;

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

  private LayoutItemFeaturedProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvProductPercentage, @NonNull ImageView ivDiscountPercentage,
      @NonNull ImageView ivHeart, @NonNull ImageView ivProduct, @NonNull RatingBar rbProduct,
      @NonNull RelativeLayout rlProduct, @NonNull RelativeLayout rlProductImage,
      @NonNull LinearLayout rlProductTitle, @NonNull TextView tvDiscountPercent,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductTitle, @NonNull TextView tvQuantity,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.cvProductPercentage = cvProductPercentage;
    this.ivDiscountPercentage = ivDiscountPercentage;
    this.ivHeart = ivHeart;
    this.ivProduct = ivProduct;
    this.rbProduct = rbProduct;
    this.rlProduct = rlProduct;
    this.rlProductImage = rlProductImage;
    this.rlProductTitle = rlProductTitle;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeaturedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeaturedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card root rather than parent, while
    // parent still provides layout params. addView then attaches the root when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_featured_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeaturedProductBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after a break, so it names the failing
    // lookup. For example, if ivHeart and tvQuantity were both missing, the checks stop at ivHeart
    // because it comes first, and the message carries its resource name.
    missingId: {
      id = R.id.cvProductPercentage;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment. A
      // view of a different class under this id throws ClassCastException rather than breaking
      // out.
      RelativeLayout cvProductPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPercentage == null) {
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

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rbProduct;
      RatingBar rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      // rlProduct takes the root by cast instead of a lookup, because findChildViewById searches
      // only below the root. It is therefore the same object as getRoot().
      RelativeLayout rlProduct = (RelativeLayout) rootView;

      id = R.id.rlProductImage;
      RelativeLayout rlProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rlProductImage == null) {
        break missingId;
      }

      id = R.id.rlProductTitle;
      LinearLayout rlProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlProductTitle == null) {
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

      // Reached only when all thirteen lookups have succeeded. The arguments follow the
      // constructor's parameter order. Five of them are TextViews, so swapping two would still
      // compile but bind the wrong views.
      return new LayoutItemFeaturedProductBinding((RelativeLayout) rootView, cvProductPercentage,
          ivDiscountPercentage, ivHeart, ivProduct, rbProduct, rlProduct, rlProductImage,
          rlProductTitle, tvDiscountPercent, tvNewPrice, tvOldPrice, tvProductTitle, tvQuantity,
          tvReviewCount);
    }
    // getResourceName resolves the numeric id to its "package:id/entry" name for the message. It
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
