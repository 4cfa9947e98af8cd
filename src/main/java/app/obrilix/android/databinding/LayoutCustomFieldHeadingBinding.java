/*
 * Wraps a heading custom-field layout, a LinearLayout root with a single required TextView;
 * inflate builds the tree and bind finds the TextView or throws naming its id.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutCustomFieldHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The sole child exposed, bound under R.id.tvHeading.
   */
  @NonNull
  public final TextView tvHeading;

  private LayoutCustomFieldHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; addView attaches the root before bind
    // runs.
    View root = inflater.inflate(R.layout.layout_custom_field_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldHeadingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // A single lookup, so a failure here always names R.id.tvHeading.
    missingId: {
      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Needs a LinearLayout root, otherwise ClassCastException.
      return new LayoutCustomFieldHeadingBinding((LinearLayout) rootView, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
