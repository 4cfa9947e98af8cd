/*
 * Binds the views of the fragment_address layout to typed, final fields, covering two parallel
 * sets of text and edit views (billing and shipping) and the create- and update-account rows.
 * inflate inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * checks all 25 child IDs one after another, and the first one missing aborts the whole bind with
 * a NullPointerException naming it. When every lookup succeeds, the private constructor stores
 * each view once, and the fields are never reassigned.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSButtonView amsButton;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  /**
   * Five containers: the billing and shipping parents, the button action row, and the create- and
   * update-account rows. Each one must exist or bind fails.
   */
  @NonNull
  public final ConstraintLayout clBillingParent;

  @NonNull
  public final ConstraintLayout clButtonAction;

  @NonNull
  public final ConstraintLayout clCreateAccount;

  @NonNull
  public final ConstraintLayout clShippingParent;

  @NonNull
  public final ConstraintLayout clUpdateAccount;

  /**
   * Four image views, one each for create account, billing edit, shipping edit and update account.
   */
  @NonNull
  public final ImageView ivCreateAccount;

  @NonNull
  public final ImageView ivEditBilling;

  @NonNull
  public final ImageView ivEditShipping;

  @NonNull
  public final ImageView ivUpdateAccount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Billing has six text views (address, company, email, header, name, phone), and shipping has
   * five, with no phone field.
   */
  @NonNull
  public final TextView tvBillingAddress;

  @NonNull
  public final TextView tvBillingCompany;

  @NonNull
  public final TextView tvBillingEmail;

  @NonNull
  public final TextView tvBillingHeader;

  @NonNull
  public final TextView tvBillingName;

  @NonNull
  public final TextView tvBillingPhone;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvShippingCompany;

  @NonNull
  public final TextView tvShippingEmail;

  @NonNull
  public final TextView tvShippingHeader;

  @NonNull
  public final TextView tvShippingName;

  @NonNull
  public final TextView tvUpdateAccount;

  /**
   * Takes 26 arguments in the exact order bind passes them. Thirteen are TextViews and five are
   * ConstraintLayouts, so swapping two of the same type still compiles but wires the wrong view to
   * a field.
   */
  private FragmentAddressBinding(@NonNull FrameLayout rootView, @NonNull AMSButtonView amsButton,
      @NonNull AMSTitleBar amsTitleBar, @NonNull ConstraintLayout clBillingParent,
      @NonNull ConstraintLayout clButtonAction, @NonNull ConstraintLayout clCreateAccount,
      @NonNull ConstraintLayout clShippingParent, @NonNull ConstraintLayout clUpdateAccount,
      @NonNull ImageView ivCreateAccount, @NonNull ImageView ivEditBilling,
      @NonNull ImageView ivEditShipping, @NonNull ImageView ivUpdateAccount,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBillingAddress,
      @NonNull TextView tvBillingCompany, @NonNull TextView tvBillingEmail,
      @NonNull TextView tvBillingHeader, @NonNull TextView tvBillingName,
      @NonNull TextView tvBillingPhone, @NonNull TextView tvCreateAccount,
      @NonNull TextView tvShippingAddress, @NonNull TextView tvShippingCompany,
      @NonNull TextView tvShippingEmail, @NonNull TextView tvShippingHeader,
      @NonNull TextView tvShippingName, @NonNull TextView tvUpdateAccount) {
    this.rootView = rootView;
    this.amsButton = amsButton;
    this.amsTitleBar = amsTitleBar;
    this.clBillingParent = clBillingParent;
    this.clButtonAction = clButtonAction;
    this.clCreateAccount = clCreateAccount;
    this.clShippingParent = clShippingParent;
    this.clUpdateAccount = clUpdateAccount;
    this.ivCreateAccount = ivCreateAccount;
    this.ivEditBilling = ivEditBilling;
    this.ivEditShipping = ivEditShipping;
    this.ivUpdateAccount = ivUpdateAccount;
    this.progressBar = progressBar;
    this.tvBillingAddress = tvBillingAddress;
    this.tvBillingCompany = tvBillingCompany;
    this.tvBillingEmail = tvBillingEmail;
    this.tvBillingHeader = tvBillingHeader;
    this.tvBillingName = tvBillingName;
    this.tvBillingPhone = tvBillingPhone;
    this.tvCreateAccount = tvCreateAccount;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingCompany = tvShippingCompany;
    this.tvShippingEmail = tvShippingEmail;
    this.tvShippingHeader = tvShippingHeader;
    this.tvShippingName = tvShippingName;
    this.tvUpdateAccount = tvUpdateAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters during inflation; attachment happens
    // through addView so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Since id is overwritten before each search,
      // it always holds the ID of the most recent attempt.
      id = R.id.ams_button;
      AMSButtonView amsButton = ViewBindings.findChildViewById(rootView, id);
      if (amsButton == null) {
        break missingId;
      }

      id = R.id.ams_title_bar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_billing_parent;
      ConstraintLayout clBillingParent = ViewBindings.findChildViewById(rootView, id);
      if (clBillingParent == null) {
        break missingId;
      }

      id = R.id.cl_button_action;
      ConstraintLayout clButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (clButtonAction == null) {
        break missingId;
      }

      id = R.id.cl_create_account;
      ConstraintLayout clCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (clCreateAccount == null) {
        break missingId;
      }

      id = R.id.cl_shipping_parent;
      ConstraintLayout clShippingParent = ViewBindings.findChildViewById(rootView, id);
      if (clShippingParent == null) {
        break missingId;
      }

      id = R.id.cl_update_account;
      ConstraintLayout clUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateAccount == null) {
        break missingId;
      }

      id = R.id.iv_create_account;
      ImageView ivCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAccount == null) {
        break missingId;
      }

      id = R.id.iv_edit_billing;
      ImageView ivEditBilling = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBilling == null) {
        break missingId;
      }

      id = R.id.iv_edit_shipping;
      ImageView ivEditShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivEditShipping == null) {
        break missingId;
      }

      id = R.id.iv_update_account;
      ImageView ivUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAccount == null) {
        break missingId;
      }

      // For example, if progressBar is absent, the eleven views before it are discarded, the loop
      // breaks with id equal to R.id.progressBar, and the message names that resource.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The billing text views are looked up before the shipping ones, so when both sets are
      // missing views the error reports a billing ID.
      id = R.id.tv_billing_address;
      TextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_billing_company;
      TextView tvBillingCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingCompany == null) {
        break missingId;
      }

      id = R.id.tv_billing_email;
      TextView tvBillingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingEmail == null) {
        break missingId;
      }

      id = R.id.tv_billing_header;
      TextView tvBillingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingHeader == null) {
        break missingId;
      }

      id = R.id.tv_billing_name;
      TextView tvBillingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingName == null) {
        break missingId;
      }

      id = R.id.tv_billing_phone;
      TextView tvBillingPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingPhone == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipping_company;
      TextView tvShippingCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCompany == null) {
        break missingId;
      }

      id = R.id.tv_shipping_email;
      TextView tvShippingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingEmail == null) {
        break missingId;
      }

      id = R.id.tv_shipping_header;
      TextView tvShippingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingHeader == null) {
        break missingId;
      }

      id = R.id.tv_shipping_name;
      TextView tvShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingName == null) {
        break missingId;
      }

      // Last check. Passing it means all 25 lookups succeeded.
      id = R.id.tv_update_account;
      TextView tvUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAccount == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentAddressBinding((FrameLayout) rootView, amsButton, amsTitleBar,
          clBillingParent, clButtonAction, clCreateAccount, clShippingParent, clUpdateAccount,
          ivCreateAccount, ivEditBilling, ivEditShipping, ivUpdateAccount, progressBar,
          tvBillingAddress, tvBillingCompany, tvBillingEmail, tvBillingHeader, tvBillingName,
          tvBillingPhone, tvCreateAccount, tvShippingAddress, tvShippingCompany, tvShippingEmail,
          tvShippingHeader, tvShippingName, tvUpdateAccount);
    }
    // id holds the ID from the failed lookup, and getResourceName expands it into the full
    // resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
