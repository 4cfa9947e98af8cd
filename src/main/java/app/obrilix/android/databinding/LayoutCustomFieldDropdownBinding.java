/*
 * Wraps the dropdown custom-field layout, exposing a TextInputLayout label and an
 * AutoCompleteTextView value under a LinearLayout root. inflate builds the view tree and passes
 * the root to bind, which finds the label and then the value and throws on the first absent one.
 * No state is kept beyond these references.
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

public final class LayoutCustomFieldDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Label container for the dropdown.
   */
  @NonNull
  public final TextInputLayout tilLabel;

  /**
   * Holds the value; typed as AutoCompleteTextView.
   */
  @NonNull
  public final AutoCompleteTextView tvValue;

  private LayoutCustomFieldDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilLabel, @NonNull AutoCompleteTextView tvValue) {
    this.rootView = rootView;
    this.tilLabel = tilLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root joins parent only via the addView below, which runs before bind checks its
    // children.
    View root = inflater.inflate(R.layout.layout_custom_field_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldDropdownBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Order here is label then value, the reverse of the date and multiselect layouts; if only
    // tvValue is absent, id holds R.id.tvValue at the break.
    missingId: {
      id = R.id.tilLabel;
      TextInputLayout tilLabel = ViewBindings.findChildViewById(rootView, id);
      if (tilLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      // The assignment throws ClassCastException when the view under this id is not an
      // AutoCompleteTextView.
      AutoCompleteTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutCustomFieldDropdownBinding((LinearLayout) rootView, tilLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
