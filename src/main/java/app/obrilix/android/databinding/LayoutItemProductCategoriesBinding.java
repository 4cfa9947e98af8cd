/*
 * Binds a product category item: a ConstraintLayout root holding an AmsComposeView background, an
 * image inside a MaterialCardView, and two text views. Either inflate builds the item from
 * R.layout.layout_item_product_categories and forwards it to bind. bind looks up each child by id
 * and returns a binding whose fields are all non-null, or throws naming the first child it could
 * not find. clProductCategory and getRoot return the same view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutItemProductCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmsComposeView acvCategoryBg;

  @NonNull
  public final ConstraintLayout clProductCategory;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvCategory2;

  private LayoutItemProductCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmsComposeView acvCategoryBg, @NonNull ConstraintLayout clProductCategory,
      @NonNull MaterialCardView cvImage, @NonNull ImageView ivProduct,
      @NonNull TextView tvCategory1, @NonNull TextView tvCategory2) {
    this.rootView = rootView;
    this.acvCategoryBg = acvCategoryBg;
    this.clProductCategory = clProductCategory;
    this.cvImage = cvImage;
    this.ivProduct = ivProduct;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but attachment is left false so the returned view is the
    // item and not the parent. addView then attaches it when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProductCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acv_category_bg;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. If a view with this id exists but is not an AmsComposeView, a
      // ClassCastException is thrown instead of taking the missing-id path.
      AmsComposeView acvCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (acvCategoryBg == null) {
        break missingId;
      }

      // This is a cast and not a lookup, and it runs after the background check. A root of another
      // type throws ClassCastException at this point.
      ConstraintLayout clProductCategory = (ConstraintLayout) rootView;

      id = R.id.cv_image;
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_category1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_category2;
      TextView tvCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory2 == null) {
        break missingId;
      }

      return new LayoutItemProductCategoriesBinding((ConstraintLayout) rootView, acvCategoryBg,
          clProductCategory, cvImage, ivProduct, tvCategory1, tvCategory2);
    }
    // id holds the id of the lookup that returned null, so the message names that view. For
    // example, a missing second category text gives a name ending in id/tv_category2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
