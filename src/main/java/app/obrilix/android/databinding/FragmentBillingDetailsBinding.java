/*
 * Binds the views of the billing-details layout to typed final fields: thirty-one named children
 * plus the FrameLayout root. The inflate overloads build the tree from
 * R.layout.fragment_billing_details and pass its root to bind. bind looks up every child by id one
 * at a time, stops at the first one absent, and otherwise calls the private constructor. Callers
 * then read the fields directly, and getRoot hands back the root view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBillingDetailsBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind and cast to FrameLayout there, after all lookups
   * succeed, so that view must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and assigned once by the constructor, so it keeps pointing at the
   * view found during bind. Inflating again yields a new holder rather than updating this one.
   */
  @NonNull
  public final AMSButtonView amsButton;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ConstraintLayout clActionButton;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clThird;

  @NonNull
  public final TextInputEditText etAddressOne;

  @NonNull
  public final TextInputEditText etAddressTwo;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCompany;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPostal;

  /**
   * Typed as Guideline, so the view under R.id.guide_50 must be a Guideline. The underscore in the
   * id is dropped in the field name.
   */
  @NonNull
  public final Guideline guide50;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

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
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPostal;

  @NonNull
  public final TextInputLayout tilState;

  /**
   * Declared as AutoCompleteTextView rather than TextInputEditText, so code that reads or fills
   * tvCountry and tvState works against that type.
   */
  @NonNull
  public final AutoCompleteTextView tvCountry;

  @NonNull
  public final AutoCompleteTextView tvState;

  /**
   * Private and called only from bind after every argument passed its null check, which is what
   * backs the NonNull marks on the fields.
   */
  private FragmentBillingDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AMSButtonView amsButton, @NonNull AMSTitleBar amsTitleBar,
      @NonNull ConstraintLayout clActionButton, @NonNull ConstraintLayout clFirst,
      @NonNull ConstraintLayout clSecond, @NonNull ConstraintLayout clThird,
      @NonNull TextInputEditText etAddressOne, @NonNull TextInputEditText etAddressTwo,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etCompany,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPostal, @NonNull Guideline guide50,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilAddressOne, @NonNull TextInputLayout tilAddressTwo,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCompany,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPostal,
      @NonNull TextInputLayout tilState, @NonNull AutoCompleteTextView tvCountry,
      @NonNull AutoCompleteTextView tvState) {
    this.rootView = rootView;
    this.amsButton = amsButton;
    this.amsTitleBar = amsTitleBar;
    this.clActionButton = clActionButton;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.clThird = clThird;
    this.etAddressOne = etAddressOne;
    this.etAddressTwo = etAddressTwo;
    this.etCity = etCity;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etPostal = etPostal;
    this.guide50 = guide50;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tilAddressOne = tilAddressOne;
    this.tilAddressTwo = tilAddressTwo;
    this.tilCity = tilCity;
    this.tilCompany = tilCompany;
    this.tilCountry = tilCountry;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPhone = tilPhone;
    this.tilPostal = tilPostal;
    this.tilState = tilState;
    this.tvCountry = tvCountry;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, narrowing the return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params come from it, but never lets the
    // inflater attach. Attaching is done by addView below, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_billing_details, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws a
    // NullPointerException, so that combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that each of the thirty-one ids resolves to a view under rootView, assigning each
   * result to a local of its declared type. The first missing id ends the search and is reported
   * by name, and no holder is built.
   */
  @NonNull
  public static FragmentBillingDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw below, since the
    // block ends with a return.
    missingId: {
      // id is written before each lookup so that, on a break, it names exactly the view that was
      // not found. R.id.ams_button maps to the field amsButton.
      id = R.id.ams_button;
      // findChildViewById returns a view whose type is inferred from the local. A view of another
      // class under this id fails with ClassCastException rather than with the missing-view
      // message.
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

      id = R.id.clThird;
      ConstraintLayout clThird = ViewBindings.findChildViewById(rootView, id);
      if (clThird == null) {
        break missingId;
      }

      // The nine TextInputEditText lookups run in field order. Reordering them changes only which
      // missing id is reported first when several are absent.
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

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPostal;
      TextInputEditText etPostal = ViewBindings.findChildViewById(rootView, id);
      if (etPostal == null) {
        break missingId;
      }

      // Example: a layout without guide_50 passes the fifteen lookups before this one, then breaks
      // here with id equal to R.id.guide_50, and the message names that id.
      id = R.id.guide_50;
      Guideline guide50 = ViewBindings.findChildViewById(rootView, id);
      if (guide50 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The eleven TextInputLayout lookups follow. All are required, so a layout variant missing
      // any one of them fails bind just as a missing edit field would.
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

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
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

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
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

      // Reached only when every lookup succeeded. The root cast happens here, after the lookups,
      // so a wrong root type shows up only for a layout that has all its children.
      return new FragmentBillingDetailsBinding((FrameLayout) rootView, amsButton, amsTitleBar,
          clActionButton, clFirst, clSecond, clThird, etAddressOne, etAddressTwo, etCity,
          etCompany, etEmail, etFirstName, etLastName, etPhone, etPostal, guide50, nestedScrollView,
          progressBar, tilAddressOne, tilAddressTwo, tilCity, tilCompany, tilCountry, tilEmail,
          tilFirstName, tilLastName, tilPhone, tilPostal, tilState, tvCountry, tvState);
    }
    // getResourceName turns the failing numeric id back into its package:type/entry name, for
    // example one ending in id/tvState if that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked NullPointerException, so callers of inflate or
    // bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
