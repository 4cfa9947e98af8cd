/*
 * Binds one product photo item: a ConstraintLayout root with an image view and a
 * ShimmerFrameLayout container. inflate builds it from R.layout.layout_item_product_detail_photo
 * and hands it to bind. bind returns a binding with every field non-null, or throws when a
 * required child is absent.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutItemProductDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private LayoutItemProductDetailPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivProduct,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivProduct = ivProduct;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProductDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProductDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so this call returns the item view rather than the parent. The parent
    // only informs layout params, and addView below attaches on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_product_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProductDetailPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a ConstraintLayout fails before any id
      // lookup. clParent and getRoot then refer to the same object.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new LayoutItemProductDetailPhotoBinding((ConstraintLayout) rootView, clParent,
          ivProduct, shimmerViewContainer);
    }
    // Only the two lookups can break here, so the message names either the image or the shimmer
    // container, whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
