/*
 * Holds a binding for the dropdown row in layout_item_dropdown_new, whose layout is one TextView
 * serving as both root and tvNames. Inflation goes through inflate into bind, which only checks
 * for null and casts.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obrilix.android.R;

public final class LayoutItemDropdownNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNames;

  private LayoutItemDropdownNewBinding(@NonNull TextView rootView, @NonNull TextView tvNames) {
    this.rootView = rootView;
    this.tvNames = tvNames;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDropdownNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDropdownNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the TextView itself rather than the parent,
    // and the cast in bind depends on that.
    View root = inflater.inflate(R.layout.layout_item_dropdown_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDropdownNewBinding bind(@NonNull View rootView) {
    // This check is needed because the cast below would let null through. The exception message is
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same reference as the root, so changes made through tvNames apply to the root
    // view.
    TextView tvNames = (TextView) rootView;

    return new LayoutItemDropdownNewBinding((TextView) rootView, tvNames);
  }
}
