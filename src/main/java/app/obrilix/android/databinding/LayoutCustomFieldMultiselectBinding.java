/*
 * Wraps the multiselect custom-field layout, exposing a TextInputEditText value and a
 * TextInputLayout label under a LinearLayout root. Both inflate overloads inflate the layout
 * resource and hand the root to bind. bind looks up the edit text, then the label, and throws on
 * the first child it cannot find. References are fixed once the private constructor runs.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutCustomFieldMultiselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Value field for the multiselect entry, bound under R.id.etValue.
   */
  @NonNull
  public final TextInputEditText etValue;

  /**
   * Label container bound under R.id.tilLabel.
   */
  @NonNull
  public final TextInputLayout tilLabel;

  private LayoutCustomFieldMultiselectBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etValue, @NonNull TextInputLayout tilLabel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tilLabel = tilLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and the addView below attaches the root
    // before bind runs.
    View root = inflater.inflate(R.layout.layout_custom_field_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldMultiselectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // If etValue is found but tilLabel is not, the break leaves id at R.id.tilLabel and the
    // message names it.
    missingId: {
      id = R.id.etValue;
      // The assignment throws ClassCastException if this id belongs to a view that is not a
      // TextInputEditText.
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tilLabel;
      TextInputLayout tilLabel = ViewBindings.findChildViewById(rootView, id);
      if (tilLabel == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutCustomFieldMultiselectBinding((LinearLayout) rootView, etValue, tilLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
