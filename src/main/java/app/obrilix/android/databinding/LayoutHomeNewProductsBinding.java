/*
 * Gives typed access to the views of layout_home_new_products, whose root is a RelativeLayout. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id, casts the root itself, wraps the included header view in a
 * LayoutHomeCommonHeaderBinding, and hands them all to the private constructor. If any required
 * child is missing, bind throws instead of returning a partly filled object, so every field of a
 * returned instance is non-null and points into the same tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * all fields are final, so a binding never switches to another view tree.
 */
public final class LayoutHomeNewProductsBinding implements ViewBinding {
  /**
   * Same object as rlParent; kept separately so getRoot can return it under the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvNewProductBackground;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final RelativeLayout cvProductPercentage;

  @NonNull
  public final RelativeLayout cvProductPercentage1;

  @NonNull
  public final RelativeLayout cvProductPercentage2;

  /**
   * Holds a nested binding rather than a View: bind finds the view with id header and passes it to
   * LayoutHomeCommonHeaderBinding.bind, so the header's children are reached through this object.
   */
  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  @NonNull
  public final ImageView imgNewProductMain;

  @NonNull
  public final ImageView imgSecondProduct;

  @NonNull
  public final ImageView imgSecondProductFav;

  @NonNull
  public final ImageView imgThirdProduct;

  @NonNull
  public final ImageView imgThirdProductFav;

  @NonNull
  public final RatingBar rbFirstProduct;

  @NonNull
  public final RatingBar rbSecondProduct;

  @NonNull
  public final RatingBar rbThirdProduct;

  @NonNull
  public final RelativeLayout rlFirstProduct;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlProductMain;

  @NonNull
  public final RelativeLayout rlSecondProduct;

  @NonNull
  public final RelativeLayout rlThirdProduct;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvDiscountPercent1;

  @NonNull
  public final TextView tvDiscountPercent2;

  @NonNull
  public final TextView tvFirstProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantitySecond;

  @NonNull
  public final TextView tvQuantityThird;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewCountFirst;

  @NonNull
  public final TextView tvReviewCountThird;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvSecondProductTitle;

  @NonNull
  public final TextView tvThirdPrice;

  @NonNull
  public final TextView tvThirdProductTitle;

  @NonNull
  public final View viewSeparatorHorizontal;

  @NonNull
  public final View viewSeparatorVertical;

  /**
   * Only stores its arguments, without checking them; the null checks happen in bind before this
   * runs. Many parameters share a type, so swapping two TextView arguments would compile but wire
   * the wrong views, and the argument order must match the field list exactly.
   */
  private LayoutHomeNewProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView acvNewProductBackground, @NonNull CardView cvProduct,
      @NonNull RelativeLayout cvProductPercentage, @NonNull RelativeLayout cvProductPercentage1,
      @NonNull RelativeLayout cvProductPercentage2, @NonNull LayoutHomeCommonHeaderBinding header,
      @NonNull ImageView imgNewProductMain, @NonNull ImageView imgSecondProduct,
      @NonNull ImageView imgSecondProductFav, @NonNull ImageView imgThirdProduct,
      @NonNull ImageView imgThirdProductFav, @NonNull RatingBar rbFirstProduct,
      @NonNull RatingBar rbSecondProduct, @NonNull RatingBar rbThirdProduct,
      @NonNull RelativeLayout rlFirstProduct, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlProductMain, @NonNull RelativeLayout rlSecondProduct,
      @NonNull RelativeLayout rlThirdProduct, @NonNull TextView tvDiscountPercent,
      @NonNull TextView tvDiscountPercent1, @NonNull TextView tvDiscountPercent2,
      @NonNull TextView tvFirstProductPrice, @NonNull TextView tvProductTitle,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantitySecond,
      @NonNull TextView tvQuantityThird, @NonNull TextView tvReviewCount,
      @NonNull TextView tvReviewCountFirst, @NonNull TextView tvReviewCountThird,
      @NonNull TextView tvSecondPrice, @NonNull TextView tvSecondProductTitle,
      @NonNull TextView tvThirdPrice, @NonNull TextView tvThirdProductTitle,
      @NonNull View viewSeparatorHorizontal, @NonNull View viewSeparatorVertical) {
    this.rootView = rootView;
    this.acvNewProductBackground = acvNewProductBackground;
    this.cvProduct = cvProduct;
    this.cvProductPercentage = cvProductPercentage;
    this.cvProductPercentage1 = cvProductPercentage1;
    this.cvProductPercentage2 = cvProductPercentage2;
    this.header = header;
    this.imgNewProductMain = imgNewProductMain;
    this.imgSecondProduct = imgSecondProduct;
    this.imgSecondProductFav = imgSecondProductFav;
    this.imgThirdProduct = imgThirdProduct;
    this.imgThirdProductFav = imgThirdProductFav;
    this.rbFirstProduct = rbFirstProduct;
    this.rbSecondProduct = rbSecondProduct;
    this.rbThirdProduct = rbThirdProduct;
    this.rlFirstProduct = rlFirstProduct;
    this.rlParent = rlParent;
    this.rlProductMain = rlProductMain;
    this.rlSecondProduct = rlSecondProduct;
    this.rlThirdProduct = rlThirdProduct;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvDiscountPercent1 = tvDiscountPercent1;
    this.tvDiscountPercent2 = tvDiscountPercent2;
    this.tvFirstProductPrice = tvFirstProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvQuantitySecond = tvQuantitySecond;
    this.tvQuantityThird = tvQuantityThird;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewCountFirst = tvReviewCountFirst;
    this.tvReviewCountThird = tvReviewCountThird;
    this.tvSecondPrice = tvSecondPrice;
    this.tvSecondProductTitle = tvSecondProductTitle;
    this.tvThirdPrice = tvThirdPrice;
    this.tvThirdProductTitle = tvThirdProductTitle;
    this.viewSeparatorHorizontal = viewSeparatorHorizontal;
    this.viewSeparatorVertical = viewSeparatorVertical;
  }

  /**
   * Returns the RelativeLayout at the top of the inflated tree, narrowing the View return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout attributes
   * from XML are not resolved against any container and the returned tree is detached.
   */
  @NonNull
  public static LayoutHomeNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.layout_home_new_products and returns its binding; parent may be null only
   * when attachToParent is false.
   */
  @NonNull
  public static LayoutHomeNewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // layout parameters for the root. Attaching is done separately below, which keeps the return
    // value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_home_new_products, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already-inflated tree without inflating anything. rootView must be a
   * RelativeLayout, because it is cast without a check and a ClassCastException follows otherwise.
   */
  @NonNull
  public static LayoutHomeNewProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so when several views are absent
    // only the earliest one here is named. For example, if both cvProduct and tvQuantity are
    // missing, the error names cvProduct.
    missingId: {
      id = R.id.acvNewProductBackground;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type. A view with this id but a different class therefore fails with a
      // ClassCastException rather than the missing-view error.
      AmsComposeView acvNewProductBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvNewProductBackground == null) {
        break missingId;
      }

      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.cvProductPercentage;
      RelativeLayout cvProductPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPercentage == null) {
        break missingId;
      }

      id = R.id.cvProductPercentage1;
      RelativeLayout cvProductPercentage1 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPercentage1 == null) {
        break missingId;
      }

      id = R.id.cvProductPercentage2;
      RelativeLayout cvProductPercentage2 = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPercentage2 == null) {
        break missingId;
      }

      // Looked up as a plain View because it only serves as input to the nested binding two lines
      // down.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any check it makes on the header's
      // own children happens ahead of imgNewProductMain and the later ids.
      LayoutHomeCommonHeaderBinding binding_header = LayoutHomeCommonHeaderBinding.bind(header);

      id = R.id.imgNewProductMain;
      ImageView imgNewProductMain = ViewBindings.findChildViewById(rootView, id);
      if (imgNewProductMain == null) {
        break missingId;
      }

      id = R.id.imgSecondProduct;
      ImageView imgSecondProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondProduct == null) {
        break missingId;
      }

      id = R.id.imgSecondProductFav;
      ImageView imgSecondProductFav = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondProductFav == null) {
        break missingId;
      }

      id = R.id.imgThirdProduct;
      ImageView imgThirdProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgThirdProduct == null) {
        break missingId;
      }

      id = R.id.imgThirdProductFav;
      ImageView imgThirdProductFav = ViewBindings.findChildViewById(rootView, id);
      if (imgThirdProductFav == null) {
        break missingId;
      }

      id = R.id.rbFirstProduct;
      RatingBar rbFirstProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbFirstProduct == null) {
        break missingId;
      }

      id = R.id.rbSecondProduct;
      RatingBar rbSecondProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbSecondProduct == null) {
        break missingId;
      }

      id = R.id.rbThirdProduct;
      RatingBar rbThirdProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbThirdProduct == null) {
        break missingId;
      }

      id = R.id.rlFirstProduct;
      RelativeLayout rlFirstProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstProduct == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup because findChildViewById only searches below the
      // root. The cast sits among the lookups, so it runs only after the ones above succeed.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rlProductMain;
      RelativeLayout rlProductMain = ViewBindings.findChildViewById(rootView, id);
      if (rlProductMain == null) {
        break missingId;
      }

      id = R.id.rlSecondProduct;
      RelativeLayout rlSecondProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondProduct == null) {
        break missingId;
      }

      id = R.id.rlThirdProduct;
      RelativeLayout rlThirdProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdProduct == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent1;
      TextView tvDiscountPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent1 == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent2;
      TextView tvDiscountPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent2 == null) {
        break missingId;
      }

      id = R.id.tvFirstProductPrice;
      TextView tvFirstProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstProductPrice == null) {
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

      id = R.id.tvQuantitySecond;
      TextView tvQuantitySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantitySecond == null) {
        break missingId;
      }

      id = R.id.tvQuantityThird;
      TextView tvQuantityThird = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityThird == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewCountFirst;
      TextView tvReviewCountFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCountFirst == null) {
        break missingId;
      }

      id = R.id.tvReviewCountThird;
      TextView tvReviewCountThird = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCountThird == null) {
        break missingId;
      }

      id = R.id.tvSecondPrice;
      TextView tvSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondProductTitle;
      TextView tvSecondProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondProductTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdPrice;
      TextView tvThirdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPrice == null) {
        break missingId;
      }

      id = R.id.tvThirdProductTitle;
      TextView tvThirdProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdProductTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparatorHorizontal;
      View viewSeparatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorHorizontal == null) {
        break missingId;
      }

      id = R.id.viewSeparatorVertical;
      View viewSeparatorVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorVertical == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again here for the
      // root field, the same object already held in rlParent.
      return new LayoutHomeNewProductsBinding((RelativeLayout) rootView, acvNewProductBackground,
          cvProduct, cvProductPercentage, cvProductPercentage1, cvProductPercentage2,
          binding_header, imgNewProductMain, imgSecondProduct, imgSecondProductFav, imgThirdProduct,
          imgThirdProductFav, rbFirstProduct, rbSecondProduct, rbThirdProduct, rlFirstProduct,
          rlParent, rlProductMain, rlSecondProduct, rlThirdProduct, tvDiscountPercent,
          tvDiscountPercent1, tvDiscountPercent2, tvFirstProductPrice, tvProductTitle, tvQuantity,
          tvQuantitySecond, tvQuantityThird, tvReviewCount, tvReviewCountFirst, tvReviewCountThird,
          tvSecondPrice, tvSecondProductTitle, tvThirdPrice, tvThirdProductTitle,
          viewSeparatorHorizontal, viewSeparatorVertical);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a full name of the form package:id/entry, for example ending in id/tvQuantity when that
    // view is absent. The local shares the label's name, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout that lacks a required view fails right at bind
    // time instead of later, at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
