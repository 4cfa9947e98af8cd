/*
 * Wraps the views of the payment-method layout in one object whose public fields are set once by
 * the private constructor. Both inflate overloads end in bind, which finds each required child by
 * id and either builds the binding or throws naming the first id it could not find. The root must
 * be a RelativeLayout and is exposed twice, through getRoot and as paymentRoot.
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

import com.obvomex.baselibrary.button.AMSButtonView;
import com.obvomex.baselibrary.payments.AMSPaymentsComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final AMSButtonView btnCheckout;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final AMSPaymentsComposeView paymentMethodsComposeView;

  @NonNull
  public final RelativeLayout paymentRoot;

  @NonNull
  public final ComposeView shimmerView;

  private FragmentPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull AMSButtonView btnCheckout,
      @NonNull ImageView ivNoInternet, @NonNull AMSPaymentsComposeView paymentMethodsComposeView,
      @NonNull RelativeLayout paymentRoot, @NonNull ComposeView shimmerView) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.btnCheckout = btnCheckout;
    this.ivNoInternet = ivNoInternet;
    this.paymentMethodsComposeView = paymentMethodsComposeView;
    this.paymentRoot = paymentRoot;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching would make inflate return the parent
    // instead of the layout's root. The parent only supplies layout params, and the addView below
    // does the attaching, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order, and the first null leaves this block with id still set to that view's
    // id. If btnCheckout is absent, id is R.id.btnCheckout, the later lookups are skipped and the
    // message names that id.
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.btnCheckout;
      AMSButtonView btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.paymentMethodsComposeView;
      AMSPaymentsComposeView paymentMethodsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsComposeView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so paymentRoot is the same object as
      // getRoot(). A root of another type throws ClassCastException here, before shimmerView is
      // checked.
      RelativeLayout paymentRoot = (RelativeLayout) rootView;

      id = R.id.shimmerView;
      ComposeView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new FragmentPaymentMethodBinding((RelativeLayout) rootView, amsTitleBar, btnCheckout,
          ivNoInternet, paymentMethodsComposeView, paymentRoot, shimmerView);
    }
    // Reached only after a null lookup; the recorded id becomes its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
