/*
 * Inflates the shipping-details form layout and holds typed references to its FrameLayout root and
 * twenty-eight views inside it. These are a button, a title bar, five ConstraintLayout containers,
 * seven text inputs, nine input layouts, two auto-complete fields, a guideline, an image and a
 * progress bar. Both inflate overloads lead to bind, which resolves each id in turn and calls the
 * private constructor only after all twenty-eight are found. Any absence ends in a
 * NullPointerException naming the first missing id. Every field is final and filled from one
 * root's lookups, so an instance never mixes views from two inflations.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentShippingDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned through getRoot, so callers get
   * the FrameLayout type rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSButtonView amsButton;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  /**
   * clActionButton through clShippingFormParent are each found by their own id. A view of another
   * class under one of these ids makes the generic lookup's assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clActionButton;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clShipDiffAddress;

  @NonNull
  public final ConstraintLayout clShippingFormParent;

  /**
   * The seven TextInputEditText fields and the til fields below are separate lookups, so each one
   * must exist under its own id for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etAddressOne;

  @NonNull
  public final TextInputEditText etAddressTwo;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCompany;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPostal;

  /**
   * A ConstraintLayout Guideline is a view too, so it is looked up and null-checked like the
   * others even though it draws nothing.
   */
  @NonNull
  public final Guideline guide50;

  @NonNull
  public final ImageView ivShipDiffAddress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * There are nine TextInputLayout fields but only seven edit texts. tilCountry and tilState have
   * no TextInputEditText here and match by name the tvCountry and tvState fields.
   */
  @NonNull
  public final TextInputLayout tilAddressOne;

  @NonNull
  public final TextInputLayout tilAddressTwo;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompany;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPostal;

  @NonNull
  public final TextInputLayout tilState;

  /**
   * Typed as AutoCompleteTextView, so the layout must declare that class or a subclass under
   * tvCountry and tvState.
   */
  @NonNull
  public final AutoCompleteTextView tvCountry;

  @NonNull
  public final AutoCompleteTextView tvState;

  /**
   * Overload with no parent: the layout is inflated without parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentShippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind needs, not the parent. parent
    // must be non-null when attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_shipping_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so only bind creates instances. Most parameters share a type, so swapping two
   * arguments in bind's call would compile yet bind views to the wrong fields.
   */
  private FragmentShippingDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AMSButtonView amsButton, @NonNull AMSTitleBar amsTitleBar,
      @NonNull ConstraintLayout clActionButton, @NonNull ConstraintLayout clFirst,
      @NonNull ConstraintLayout clSecond, @NonNull ConstraintLayout clShipDiffAddress,
      @NonNull ConstraintLayout clShippingFormParent, @NonNull TextInputEditText etAddressOne,
      @NonNull TextInputEditText etAddressTwo, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etCompany, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPostal,
      @NonNull Guideline guide50, @NonNull ImageView ivShipDiffAddress,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilAddressOne,
      @NonNull TextInputLayout tilAddressTwo, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCompany, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilPostal, @NonNull TextInputLayout tilState,
      @NonNull AutoCompleteTextView tvCountry, @NonNull AutoCompleteTextView tvState) {
    this.rootView = rootView;
    this.amsButton = amsButton;
    this.amsTitleBar = amsTitleBar;
    this.clActionButton = clActionButton;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.clShipDiffAddress = clShipDiffAddress;
    this.clShippingFormParent = clShippingFormParent;
    this.etAddressOne = etAddressOne;
    this.etAddressTwo = etAddressTwo;
    this.etCity = etCity;
    this.etCompany = etCompany;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPostal = etPostal;
    this.guide50 = guide50;
    this.ivShipDiffAddress = ivShipDiffAddress;
    this.progressBar = progressBar;
    this.tilAddressOne = tilAddressOne;
    this.tilAddressTwo = tilAddressTwo;
    this.tilCity = tilCity;
    this.tilCompany = tilCompany;
    this.tilCountry = tilCountry;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPostal = tilPostal;
    this.tilState = tilState;
    this.tvCountry = tvCountry;
    this.tvState = tvState;
  }

  @NonNull
  public static FragmentShippingDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step stores id before its lookup, so a break leaves id on the failing view. A layout
    // missing only etCity breaks at the tenth lookup, reports etCity, and never searches the
    // remaining views.
    missingId: {
      id = R.id.amsButton;
      AMSButtonView amsButton = ViewBindings.findChildViewById(rootView, id);
      if (amsButton == null) {
        break missingId;
      }

      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.clActionButton;
      ConstraintLayout clActionButton = ViewBindings.findChildViewById(rootView, id);
      if (clActionButton == null) {
        break missingId;
      }

      id = R.id.clFirst;
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.clSecond;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.clShipDiffAddress;
      ConstraintLayout clShipDiffAddress = ViewBindings.findChildViewById(rootView, id);
      if (clShipDiffAddress == null) {
        break missingId;
      }

      id = R.id.clShippingFormParent;
      ConstraintLayout clShippingFormParent = ViewBindings.findChildViewById(rootView, id);
      if (clShippingFormParent == null) {
        break missingId;
      }

      id = R.id.etAddressOne;
      TextInputEditText etAddressOne = ViewBindings.findChildViewById(rootView, id);
      if (etAddressOne == null) {
        break missingId;
      }

      id = R.id.etAddressTwo;
      TextInputEditText etAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (etAddressTwo == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompany;
      TextInputEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPostal;
      TextInputEditText etPostal = ViewBindings.findChildViewById(rootView, id);
      if (etPostal == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order. That order affects only which id is reported when
      // several views are missing.
      id = R.id.guide50;
      Guideline guide50 = ViewBindings.findChildViewById(rootView, id);
      if (guide50 == null) {
        break missingId;
      }

      id = R.id.ivShipDiffAddress;
      ImageView ivShipDiffAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivShipDiffAddress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilAddressOne;
      TextInputLayout tilAddressOne = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressOne == null) {
        break missingId;
      }

      id = R.id.tilAddressTwo;
      TextInputLayout tilAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressTwo == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilCompany;
      TextInputLayout tilCompany = ViewBindings.findChildViewById(rootView, id);
      if (tilCompany == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilPostal;
      TextInputLayout tilPostal = ViewBindings.findChildViewById(rootView, id);
      if (tilPostal == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AutoCompleteTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvState;
      AutoCompleteTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when rootView comes from a layout whose
      // root is some other type.
      return new FragmentShippingDetailsBinding((FrameLayout) rootView, amsButton, amsTitleBar,
          clActionButton, clFirst, clSecond, clShipDiffAddress, clShippingFormParent, etAddressOne,
          etAddressTwo, etCity, etCompany, etFirstName, etLastName, etPostal, guide50,
          ivShipDiffAddress, progressBar, tilAddressOne, tilAddressTwo, tilCity, tilCompany,
          tilCountry, tilFirstName, tilLastName, tilPostal, tilState, tvCountry, tvState);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // ends with the failing id's name, such as id/etCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
