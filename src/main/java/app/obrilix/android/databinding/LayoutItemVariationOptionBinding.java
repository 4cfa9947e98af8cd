/*
 * Binds the variation option row, a ConstraintLayout root holding a RadioButton and an option-name
 * TextView. Callers inflate through either inflate overload or pass an existing root to bind. bind
 * looks up radioButton first and tv_option_name second. It returns a binding only if both exist,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemVariationOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the option's selection control; the binding exposes it but wires no checked state or
   * listener.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvOptionName;

  private LayoutItemVariationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVariationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVariationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params, while attachment waits until after
    // inflation.
    View root = inflater.inflate(R.layout.layout_item_variation_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVariationOptionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // On a break, id holds the lookup that failed, because it is assigned just before each search.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; otherwise ClassCastException is thrown after
      // both lookups succeed.
      return new LayoutItemVariationOptionBinding((ConstraintLayout) rootView, radioButton,
          tvOptionName);
    }
    // getResourceName gives a readable package:type/entry name for the failing id in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
