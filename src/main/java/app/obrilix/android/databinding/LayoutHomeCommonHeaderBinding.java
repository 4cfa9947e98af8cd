/*
 * Binds the shared home section header: a RelativeLayout root containing a card, an image, a
 * nested RelativeLayout and a label. bind checks the four children in turn and builds the binding
 * only when all of them exist. LayoutFeaturedProductsBinding reuses this bind on its included
 * header view, so a failure here surfaces through that class's bind as well.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutHomeCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMoreInfo;

  @NonNull
  public final ImageView ivMoreInfo;

  /**
   * A child RelativeLayout separate from the root, found by id below it, unlike the root-as-parent
   * fields in the other bindings.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvHeaderLabel;

  private LayoutHomeCommonHeaderBinding(@NonNull final RelativeLayout rootView,
      @NonNull final CardView cvMoreInfo, @NonNull final ImageView ivMoreInfo,
      @NonNull final RelativeLayout rlHeader, @NonNull final TextView tvHeaderLabel) {
    this.rootView = rootView;
    this.cvMoreInfo = cvMoreInfo;
    this.ivMoreInfo = ivMoreInfo;
    this.rlHeader = rlHeader;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCommonHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCommonHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The tree is inflated unattached and then added with addView, while the parent still supplies
    // layout params for the root.
    final View root = inflater.inflate(R.layout.layout_home_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCommonHeaderBinding bind(@NonNull final View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cvMoreInfo;
      final CardView cvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvMoreInfo == null) {
        break missingId;
      }

      id = R.id.ivMoreInfo;
      final ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      // The search covers descendants of the root but not the root itself, so rlHeader must be an
      // inner view carrying this id.
      final RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderLabel;
      final TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout, so the included header in the featured layout must
      // have that type as its top view.
      return new LayoutHomeCommonHeaderBinding((RelativeLayout) rootView, cvMoreInfo, ivMoreInfo,
          rlHeader, tvHeaderLabel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
