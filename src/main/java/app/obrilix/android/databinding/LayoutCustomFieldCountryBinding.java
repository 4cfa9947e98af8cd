/*
 * Wraps the country custom-field layout, exposing a TextInputLayout and an AutoCompleteTextView
 * under a LinearLayout root. The inflate overloads create the view tree and pass the root to bind.
 * bind fetches both children in order and throws naming the first id it cannot find.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutCustomFieldCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text input container that sits around the country text view in this layout.
   */
  @NonNull
  public final TextInputLayout tilCountry;

  /**
   * Country entry view, typed as AutoCompleteTextView.
   */
  @NonNull
  public final AutoCompleteTextView tvCountry;

  private LayoutCustomFieldCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilCountry, @NonNull AutoCompleteTextView tvCountry) {
    this.rootView = rootView;
    this.tilCountry = tilCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is added to parent only when attachToParent is true, and before bind; a failing bind
    // then leaves it attached.
    View root = inflater.inflate(R.layout.layout_custom_field_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldCountryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // tilCountry is checked before tvCountry, so with both missing the message names
    // R.id.tilCountry.
    missingId: {
      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      // The assignment throws ClassCastException if the view under this id is not an
      // AutoCompleteTextView.
      AutoCompleteTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout.
      return new LayoutCustomFieldCountryBinding((LinearLayout) rootView, tilCountry, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
