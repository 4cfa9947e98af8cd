/*
 * Wraps the date custom-field layout: a LinearLayout root with a TextInputEditText for the value
 * and a TextInputLayout for the label. Inflating produces the view tree, and bind checks for the
 * edit text and then the label container, throwing on the first one missing. The binding only
 * keeps the references found.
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

public final class LayoutCustomFieldDateviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Date value text view, found under R.id.etValue.
   */
  @NonNull
  public final TextInputEditText etValue;

  /**
   * Label container, found under R.id.tilLabel.
   */
  @NonNull
  public final TextInputLayout tilLabel;

  private LayoutCustomFieldDateviewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCustomFieldDateviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldDateviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent.addView runs before bind, so the root is attached even
    // if bind then throws.
    View root = inflater.inflate(R.layout.layout_custom_field_dateview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldDateviewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // etValue is searched first; with both children missing, the error reports R.id.etValue rather
    // than R.id.tilLabel.
    missingId: {
      id = R.id.etValue;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tilLabel;
      TextInputLayout tilLabel = ViewBindings.findChildViewById(rootView, id);
      if (tilLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutCustomFieldDateviewBinding((LinearLayout) rootView, etValue, tilLabel);
    }
    // Maps the id left by the break to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
