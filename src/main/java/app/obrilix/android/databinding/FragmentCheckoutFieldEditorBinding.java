/*
 * Gives typed access to the fragment_checkout_field_editor layout: its FrameLayout root and
 * twenty-one required descendants, among them an AMSButtonComposeView, an AMSTitleBar, four
 * RelativeLayout rows, four ImageViews, two LinearLayout containers, a NestedScrollView, a
 * ProgressBar, five TextViews and a plain View. inflate builds the tree and hands it to bind. bind
 * resolves each descendant once, in a fixed order, and throws on the first one it cannot find, so
 * every public field of a constructed binding is non-null. One field, checkoutRoot, is the root
 * itself and needs no lookup.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentCheckoutFieldEditorBinding implements ViewBinding {
  /**
   * Holds the same object as checkoutRoot; getRoot returns this field, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSButtonComposeView amsButton;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  /**
   * Always the same reference as rootView, because bind takes it from the root by a cast rather
   * than a search, so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout checkoutRoot;

  @NonNull
  public final RelativeLayout clCreateAccount;

  @NonNull
  public final RelativeLayout clParent;

  @NonNull
  public final RelativeLayout clShipDiffAddress;

  @NonNull
  public final RelativeLayout clUpdateAccount;

  @NonNull
  public final ImageView ivCreateAccount;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ImageView ivShipDiffAddress;

  @NonNull
  public final ImageView ivUpdateAccount;

  @NonNull
  public final LinearLayout llContainerBilling;

  @NonNull
  public final LinearLayout llContainerShipping;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView tvBillingLabel;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvShipDiffAddress;

  @NonNull
  public final TextView tvShippingLabel;

  @NonNull
  public final TextView tvUpdateProfileRadio;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup and no cast to a
   * subtype is made.
   */
  @NonNull
  public final View vwSeparatorCheck;

  /**
   * Private, so bind is the only source of instances; rootView and checkoutRoot receive the same
   * reference.
   */
  private FragmentCheckoutFieldEditorBinding(@NonNull FrameLayout rootView,
      @NonNull AMSButtonComposeView amsButton, @NonNull AMSTitleBar amsTitleBar,
      @NonNull FrameLayout checkoutRoot, @NonNull RelativeLayout clCreateAccount,
      @NonNull RelativeLayout clParent, @NonNull RelativeLayout clShipDiffAddress,
      @NonNull RelativeLayout clUpdateAccount, @NonNull ImageView ivCreateAccount,
      @NonNull ImageView ivNoInternet, @NonNull ImageView ivShipDiffAddress,
      @NonNull ImageView ivUpdateAccount, @NonNull LinearLayout llContainerBilling,
      @NonNull LinearLayout llContainerShipping, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlButton,
      @NonNull TextView tvBillingLabel, @NonNull TextView tvCreateAccount,
      @NonNull TextView tvShipDiffAddress, @NonNull TextView tvShippingLabel,
      @NonNull TextView tvUpdateProfileRadio, @NonNull View vwSeparatorCheck) {
    this.rootView = rootView;
    this.amsButton = amsButton;
    this.amsTitleBar = amsTitleBar;
    this.checkoutRoot = checkoutRoot;
    this.clCreateAccount = clCreateAccount;
    this.clParent = clParent;
    this.clShipDiffAddress = clShipDiffAddress;
    this.clUpdateAccount = clUpdateAccount;
    this.ivCreateAccount = ivCreateAccount;
    this.ivNoInternet = ivNoInternet;
    this.ivShipDiffAddress = ivShipDiffAddress;
    this.ivUpdateAccount = ivUpdateAccount;
    this.llContainerBilling = llContainerBilling;
    this.llContainerShipping = llContainerShipping;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rlButton = rlButton;
    this.tvBillingLabel = tvBillingLabel;
    this.tvCreateAccount = tvCreateAccount;
    this.tvShipDiffAddress = tvShipDiffAddress;
    this.tvShippingLabel = tvShippingLabel;
    this.tvUpdateProfileRadio = tvUpdateProfileRadio;
    this.vwSeparatorCheck = vwSeparatorCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutFieldEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent produces layout parameters from the root's layout_
    // attributes, and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutFieldEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the view is added afterwards with
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_checkout_field_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutFieldEditorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block leaves id holding the ID whose lookup failed, and the lines after
    // the block turn it into the exception message.
    missingId: {
      id = R.id.amsButton;
      AMSButtonComposeView amsButton = ViewBindings.findChildViewById(rootView, id);
      if (amsButton == null) {
        break missingId;
      }

      id = R.id.ams_title_bar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      // The root is taken by cast, not with findChildViewById, because that helper searches only
      // below the root and would not find the root's own ID; a root of any other type throws
      // ClassCastException.
      FrameLayout checkoutRoot = (FrameLayout) rootView;

      // The remaining lookups run in the order written, so if vwSeparatorCheck were the only
      // absent view, all twenty earlier lookups would succeed first and the message would then
      // name vwSeparatorCheck.
      id = R.id.clCreateAccount;
      RelativeLayout clCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (clCreateAccount == null) {
        break missingId;
      }

      id = R.id.clParent;
      RelativeLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.clShipDiffAddress;
      RelativeLayout clShipDiffAddress = ViewBindings.findChildViewById(rootView, id);
      if (clShipDiffAddress == null) {
        break missingId;
      }

      id = R.id.clUpdateAccount;
      RelativeLayout clUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateAccount == null) {
        break missingId;
      }

      id = R.id.ivCreateAccount;
      ImageView ivCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAccount == null) {
        break missingId;
      }

      // Underscored resource IDs such as iv_no_internet, ll_container_billing and
      // ll_container_shipping bind to camelCase fields, so search the layout for the underscored
      // names.
      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.ivShipDiffAddress;
      ImageView ivShipDiffAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivShipDiffAddress == null) {
        break missingId;
      }

      id = R.id.ivUpdateAccount;
      ImageView ivUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAccount == null) {
        break missingId;
      }

      // The billing and shipping containers are bound as LinearLayout, so replacing either in the
      // layout with another type causes a ClassCastException from the typed lookup.
      id = R.id.ll_container_billing;
      LinearLayout llContainerBilling = ViewBindings.findChildViewById(rootView, id);
      if (llContainerBilling == null) {
        break missingId;
      }

      id = R.id.ll_container_shipping;
      LinearLayout llContainerShipping = ViewBindings.findChildViewById(rootView, id);
      if (llContainerShipping == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Both ivNoInternet and progressBar are required here: a layout that omits either one fails
      // bind even if the screen never shows it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlButton;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.tvBillingLabel;
      TextView tvBillingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvShipDiffAddress;
      TextView tvShipDiffAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDiffAddress == null) {
        break missingId;
      }

      id = R.id.tvShippingLabel;
      TextView tvShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingLabel == null) {
        break missingId;
      }

      id = R.id.tvUpdateProfileRadio;
      TextView tvUpdateProfileRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProfileRadio == null) {
        break missingId;
      }

      id = R.id.vwSeparatorCheck;
      View vwSeparatorCheck = ViewBindings.findChildViewById(rootView, id);
      if (vwSeparatorCheck == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have succeeded; the root is passed twice, as
      // rootView and as checkoutRoot.
      return new FragmentCheckoutFieldEditorBinding((FrameLayout) rootView, amsButton, amsTitleBar,
          checkoutRoot, clCreateAccount, clParent, clShipDiffAddress, clUpdateAccount,
          ivCreateAccount, ivNoInternet, ivShipDiffAddress, ivUpdateAccount, llContainerBilling,
          llContainerShipping, nestedScrollView, progressBar, rlButton, tvBillingLabel,
          tvCreateAccount, tvShipDiffAddress, tvShippingLabel, tvUpdateProfileRadio,
          vwSeparatorCheck);
    }
    // getResourceName returns the package:type/entry form, so a missing amsButton gives a message
    // ending in id/amsButton; an id unknown to the resources would throw NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
