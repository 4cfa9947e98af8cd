/*
 * Inflates the shipping-method layout and holds its RelativeLayout root together with a title bar,
 * a Compose-based checkout button, an image, a shimmer ComposeView, a Compose shipping list and
 * shippingRoot. Both inflate overloads finish in bind. bind finds five children by id in a fixed
 * order and only then calls the private constructor, so every field of a built instance is
 * non-null. shippingRoot is the root view cast again, so it and getRoot return the same object.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonComposeView;
import com.obvomex.baselibrary.shipping.AMSShippingListComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentShippingMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final AMSButtonComposeView btnCheckout;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ComposeView shimmerView;

  @NonNull
  public final AMSShippingListComposeView shippingMethodsComposeView;

  @NonNull
  public final RelativeLayout shippingRoot;

  @NonNull
  public static FragmentShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when nothing is attached. With attachToParent true it must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView and shippingRoot receive the same object, so their order does not change behaviour.
   * The other arguments must line up with bind's call.
   */
  private FragmentShippingMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull AMSButtonComposeView btnCheckout,
      @NonNull ImageView ivNoInternet, @NonNull ComposeView shimmerView,
      @NonNull AMSShippingListComposeView shippingMethodsComposeView,
      @NonNull RelativeLayout shippingRoot) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.btnCheckout = btnCheckout;
    this.ivNoInternet = ivNoInternet;
    this.shimmerView = shimmerView;
    this.shippingMethodsComposeView = shippingMethodsComposeView;
    this.shippingRoot = shippingRoot;
  }

  @NonNull
  public static FragmentShippingMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The first null lookup in this order wins. A layout missing both btnCheckout and
      // shimmerView reports only btnCheckout, because the break happens before shimmerView is
      // searched.
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.btnCheckout;
      AMSButtonComposeView btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ComposeView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shippingMethodsComposeView;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException here instead of reaching the NullPointerException below.
      AMSShippingListComposeView shippingMethodsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodsComposeView == null) {
        break missingId;
      }

      RelativeLayout shippingRoot = (RelativeLayout) rootView;

      return new FragmentShippingMethodBinding((RelativeLayout) rootView, amsTitleBar, btnCheckout,
          ivNoInternet, shimmerView, shippingMethodsComposeView, shippingRoot);
    }
    // Reached only through a break, with id still on the missing view. getResourceName gives that
    // id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
