/*
 * Gives typed access to layout_item_addition_info, a LinearLayout root with three required
 * children. bind finds them by id and hands them to the private constructor, throwing a
 * NullPointerException that names the first one absent.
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

public final class LayoutItemAdditionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, so it is a different LinearLayout from the one returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llAdditionalInfoDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLabel;

  private LayoutItemAdditionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdditionalInfoDescription, @NonNull TextView tvDescription,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.llAdditionalInfoDescription = llAdditionalInfoDescription;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAdditionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAdditionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is what gets returned; the parent, when given,
    // only supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.layout_item_addition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAdditionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in this order; if tv_description and tv_label are both missing, the message names
    // only tv_description.
    missingId: {
      id = R.id.ll_additional_info_description;
      LinearLayout llAdditionalInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a LinearLayout; this cast runs only after
      // all three lookups succeed.
      return new LayoutItemAdditionInfoBinding((LinearLayout) rootView, llAdditionalInfoDescription,
          tvDescription, tvLabel);
    }
    // getResourceName yields package:id/entry, so a missing label gives a message ending in
    // id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
