/*
 * Binds the layout_banner layout to a compose view, a banner image and a banner text view, held
 * under a RelativeLayout root that is also exposed as llBanner. inflate creates the tree and
 * delegates to bind. bind resolves the three child IDs in order and throws a NullPointerException
 * naming the first one missing. llBanner comes from the root directly and is never looked up.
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

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView amsComposeView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * This is the same object as rootView, published under the root element's own ID.
   */
  @NonNull
  public final RelativeLayout llBanner;

  @NonNull
  public final TextView tvBanner;

  private LayoutBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView amsComposeView, @NonNull ImageView ivBanner,
      @NonNull RelativeLayout llBanner, @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.amsComposeView = amsComposeView;
    this.ivBanner = ivBanner;
    this.llBanner = llBanner;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the parent is used only for layout parameters, and attaching
    // happens separately.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.amsComposeView;
      AmsComposeView amsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (amsComposeView == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The root carries this ID, and child lookups do not examine the root itself, so it is cast
      // rather than searched. id is not reassigned because this step cannot break.
      RelativeLayout llBanner = (RelativeLayout) rootView;

      id = R.id.tv_banner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      return new LayoutBannerBinding((RelativeLayout) rootView, amsComposeView, ivBanner, llBanner,
          tvBanner);
    }
    // For example, with amsComposeView and iv_banner present but tv_banner absent, id equals
    // R.id.tv_banner, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
