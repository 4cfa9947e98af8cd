/*
 * Binds the featured-products home section: a RelativeLayout root holding two compose-view
 * backgrounds, a card, a RecyclerView and an included header. bind finds each view below the root
 * in declaration order and stops at the first absent one. The header's own views are bound by
 * LayoutHomeCommonHeaderBinding.bind, so that nested binding must succeed before this one can be
 * built. Both inflate overloads feed a freshly inflated tree into the same bind path.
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

public final class LayoutFeaturedProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvFeaturedProductBackground;

  @NonNull
  public final AmsComposeView acvSaleProductItemBackground;

  @NonNull
  public final CardView cvProduct;

  /**
   * Binding for the included header, built by the header class's bind on the view found with id
   * header.
   */
  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  /**
   * Refers to the same RelativeLayout as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvFeaturedProducts;

  private LayoutFeaturedProductsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AmsComposeView acvFeaturedProductBackground,
      @NonNull final AmsComposeView acvSaleProductItemBackground, @NonNull final CardView cvProduct,
      @NonNull final LayoutHomeCommonHeaderBinding header,
      @NonNull final RelativeLayout rlParent, @NonNull final RecyclerView rvFeaturedProducts) {
    this.rootView = rootView;
    this.acvFeaturedProductBackground = acvFeaturedProductBackground;
    this.acvSaleProductItemBackground = acvSaleProductItemBackground;
    this.cvProduct = cvProduct;
    this.header = header;
    this.rlParent = rlParent;
    this.rvFeaturedProducts = rvFeaturedProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeaturedProductsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeaturedProductsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_featured_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeaturedProductsBinding bind(@NonNull final View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.acvFeaturedProductBackground;
      final AmsComposeView acvFeaturedProductBackground = ViewBindings.findChildViewById(rootView,
          id);
      if (acvFeaturedProductBackground == null) {
        break missingId;
      }

      id = R.id.acvSaleProductItemBackground;
      final AmsComposeView acvSaleProductItemBackground = ViewBindings.findChildViewById(rootView,
          id);
      if (acvSaleProductItemBackground == null) {
        break missingId;
      }

      id = R.id.cvProduct;
      final CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because only its id is checked here; its typed children are resolved
      // by the nested bind.
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A header that lacks one of its own children throws from the nested bind, naming that
      // child, before rvFeaturedProducts is checked.
      final LayoutHomeCommonHeaderBinding headerBinding = LayoutHomeCommonHeaderBinding.bind(header);

      final RelativeLayout rlParent = (RelativeLayout) rootView;

      // Example: with the header complete but rvFeaturedProducts absent, id ends as
      // R.id.rvFeaturedProducts and the message names that resource.
      id = R.id.rvFeaturedProducts;
      final RecyclerView rvFeaturedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturedProducts == null) {
        break missingId;
      }

      return new LayoutFeaturedProductsBinding((RelativeLayout) rootView,
          acvFeaturedProductBackground, acvSaleProductItemBackground, cvProduct, headerBinding,
          rlParent, rvFeaturedProducts);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
