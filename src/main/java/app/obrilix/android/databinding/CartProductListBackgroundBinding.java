/*
 * Binds the cart_product_list_background layout, a RelativeLayout with a product image, four texts
 * and minus, plus and delete icons. Each icon is paired with a separate touch view. inflate builds
 * the view tree and passes it to bind. bind resolves twelve children by id and stops at the first
 * missing one with an exception naming it. cartAdapterRoot is not looked up; it is the root
 * itself, so it and getRoot() return the same object.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class CartProductListBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, since bind fills it from the cast root rather than from an id
   * lookup, so it can never cause a missing-view error.
   */
  @NonNull
  public final RelativeLayout cartAdapterRoot;

  @NonNull
  public final ImageView imgProductImage;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as plain View, as are ivMinusTouch and ivPlusTouch, so any view class under that id is
   * accepted; bind only checks that it exists.
   */
  @NonNull
  public final View ivDeleteTouch;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final View ivMinusTouch;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final View ivPlusTouch;

  @NonNull
  public final RelativeLayout rlAddToCart;

  @NonNull
  public final TextView tvProductCost;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQuantity;

  @NonNull
  public final TextView tvProductVariations;

  /**
   * Private, so instances come only from bind, with every child already found.
   */
  private CartProductListBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cartAdapterRoot, @NonNull ImageView imgProductImage,
      @NonNull ImageView ivDelete, @NonNull View ivDeleteTouch, @NonNull ImageView ivMinus,
      @NonNull View ivMinusTouch, @NonNull ImageView ivPlus, @NonNull View ivPlusTouch,
      @NonNull RelativeLayout rlAddToCart, @NonNull TextView tvProductCost,
      @NonNull TextView tvProductName, @NonNull TextView tvProductQuantity,
      @NonNull TextView tvProductVariations) {
    this.rootView = rootView;
    this.cartAdapterRoot = cartAdapterRoot;
    this.imgProductImage = imgProductImage;
    this.ivDelete = ivDelete;
    this.ivDeleteTouch = ivDeleteTouch;
    this.ivMinus = ivMinus;
    this.ivMinusTouch = ivMinusTouch;
    this.ivPlus = ivPlus;
    this.ivPlusTouch = ivPlusTouch;
    this.rlAddToCart = rlAddToCart;
    this.tvProductCost = tvProductCost;
    this.tvProductName = tvProductName;
    this.tvProductQuantity = tvProductQuantity;
    this.tvProductVariations = tvProductVariations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductListBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductListBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually below, so a given parent only shapes
    // the layout params. attachToParent true needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.cart_product_list_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductListBackgroundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing id is checked.
      RelativeLayout cartAdapterRoot = (RelativeLayout) rootView;

      // Lookups follow field order and id keeps the one being tried. For example, if both iv_minus
      // and tvProductName are missing, the loop breaks at iv_minus and that is the id reported.
      id = R.id.imgProductImage;
      ImageView imgProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_touch;
      View ivDeleteTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTouch == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_minus_touch;
      View ivMinusTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusTouch == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_plus_touch;
      View ivPlusTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusTouch == null) {
        break missingId;
      }

      id = R.id.rlAddToCart;
      RelativeLayout rlAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToCart == null) {
        break missingId;
      }

      id = R.id.tvProductCost;
      TextView tvProductCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCost == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductQuantity;
      TextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tvProductVariations;
      TextView tvProductVariations = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVariations == null) {
        break missingId;
      }

      // The first two arguments are the same root object, one as rootView and one as
      // cartAdapterRoot.
      return new CartProductListBackgroundBinding((RelativeLayout) rootView, cartAdapterRoot,
          imgProductImage, ivDelete, ivDeleteTouch, ivMinus, ivMinusTouch, ivPlus, ivPlusTouch,
          rlAddToCart, tvProductCost, tvProductName, tvProductQuantity, tvProductVariations);
    }
    // Reached only through a break. getResourceName turns the int id back into its package:id/name
    // form, and the exception carries that text after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
