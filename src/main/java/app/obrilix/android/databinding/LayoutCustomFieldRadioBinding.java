/*
 * Wraps the radio custom-field layout: a LinearLayout root holding a RadioGroup and a TextView
 * label. The inflate overloads build the view tree and pass its root to bind. bind finds the
 * group, then the label, and throws naming the first one missing.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutCustomFieldRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Group found under R.id.radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Label text found under R.id.tvLabel.
   */
  @NonNull
  public final TextView tvLabel;

  private LayoutCustomFieldRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView, only when asked, and before bind checks its children.
    View root = inflater.inflate(R.layout.layout_custom_field_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldRadioBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // The group is checked before the label; with only the label missing, id is left at
    // R.id.tvLabel.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new LayoutCustomFieldRadioBinding((LinearLayout) rootView, radioGroup, tvLabel);
    }
    // Gives the resource name of the id where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
