/*
 * Binds a dropdown row layout that is a single TextView, so the root and tvNames are one and the
 * same view. bind makes no child lookup; it only null-checks and casts the given view.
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

public final class LayoutItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNames;

  private LayoutItemDropdownBinding(@NonNull TextView rootView, @NonNull TextView tvNames) {
    this.rootView = rootView;
    this.tvNames = tvNames;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDropdownBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null argument would be stored in
    // both fields. This check fails fast instead, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvNames is the root itself. A root that is not a TextView throws ClassCastException.
    TextView tvNames = (TextView) rootView;

    return new LayoutItemDropdownBinding((TextView) rootView, tvNames);
  }
}
