/*
 * Wraps the textarea custom-field layout so its views can be reached through typed fields. Either
 * inflate overload builds the view tree and passes it to bind, which finds the edit field and the
 * label below the root and stores them with the root in final fields. Callers then use the public
 * fields, or getRoot for the whole tree. bind can also be called on its own for a tree that was
 * inflated elsewhere.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutCustomFieldTextareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final LinearLayout llTextAreaParent;

  @NonNull
  public final TextView tvLabel;

  private LayoutCustomFieldTextareaBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText etValue, @NonNull final LinearLayout llTextAreaParent,
      @NonNull final TextView tvLabel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llTextAreaParent = llTextAreaParent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldTextareaBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldTextareaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params. Attaching
    // happens below, and attachToParent true needs a non-null parent or addView fails.
    final View root = inflater.inflate(R.layout.layout_custom_field_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldTextareaBinding bind(@NonNull final View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.etValue;
      final EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // The child search never checks the root, and the root itself is this view, so it is cast
      // instead of looked up. A root that is not a LinearLayout throws ClassCastException here.
      final LinearLayout llTextAreaParent = (LinearLayout) rootView;

      id = R.id.tvLabel;
      final TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutCustomFieldTextareaBinding((LinearLayout) rootView, etValue,
          llTextAreaParent, tvLabel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
