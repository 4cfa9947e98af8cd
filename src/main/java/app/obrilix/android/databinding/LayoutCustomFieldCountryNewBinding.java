/*
 * Wraps a country custom-field layout whose LinearLayout root holds a TextView and a Spinner. Both
 * inflate overloads build the tree and call bind, which finds the two children in order and throws
 * naming the first absent id. It reuses the tilCountry and tvCountry ids, but here they are bound
 * as TextView and Spinner.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutCustomFieldCountryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name this field is a plain TextView.
   */
  @NonNull
  public final TextView tilCountry;

  /**
   * Spinner bound under R.id.tvCountry.
   */
  @NonNull
  public final Spinner tvCountry;

  private LayoutCustomFieldCountryNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tilCountry, @NonNull Spinner tvCountry) {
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
  public static LayoutCustomFieldCountryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldCountryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; the root is attached by addView before bind runs.
    View root = inflater.inflate(R.layout.layout_custom_field_country_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldCountryNewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // If the TextView is found but no view carries R.id.tvCountry, id stays at that value and the
    // error names it.
    missingId: {
      id = R.id.tilCountry;
      TextView tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      // Throws ClassCastException if the view with this id is not a Spinner.
      Spinner tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast.
      return new LayoutCustomFieldCountryNewBinding((LinearLayout) rootView, tilCountry, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
