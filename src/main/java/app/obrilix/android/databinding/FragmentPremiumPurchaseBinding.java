/*
 * Binds the premium purchase fragment layout to typed fields for its background image, purchase
 * view and opacity overlay. Both inflate overloads create the layout and hand its root to bind.
 * bind looks up the three children in a fixed order and either builds the binding or throws,
 * naming the first child that is missing.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.premiumpurchaseview.AMSPremiumPurchaseComposeView;

public final class FragmentPremiumPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final AMSPremiumPurchaseComposeView premiumPurchaseView;

  @NonNull
  public final RelativeLayout rlBackgroundOpacity;

  private FragmentPremiumPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull AMSPremiumPurchaseComposeView premiumPurchaseView,
      @NonNull RelativeLayout rlBackgroundOpacity) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.premiumPurchaseView = premiumPurchaseView;
    this.rlBackgroundOpacity = rlBackgroundOpacity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by hand below, so the inflater still uses
    // parent for layout params but returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_premium_purchase, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, with id left at the
    // view that was missing.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.premium_purchase_view;
      AMSPremiumPurchaseComposeView premiumPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseView == null) {
        break missingId;
      }

      id = R.id.rlBackgroundOpacity;
      RelativeLayout rlBackgroundOpacity = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundOpacity == null) {
        break missingId;
      }

      return new FragmentPremiumPurchaseBinding((FrameLayout) rootView, ivBackground,
          premiumPurchaseView, rlBackgroundOpacity);
    }
    // For example, if ivBackground is found but premium_purchase_view is absent, id is
    // R.id.premium_purchase_view and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
