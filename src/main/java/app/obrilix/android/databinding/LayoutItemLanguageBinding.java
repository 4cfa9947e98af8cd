/*
 * Holds typed references to one language row: a radio button and two text views inside a
 * ConstraintLayout root. Either inflate method builds the row from R.layout.layout_item_language
 * and passes it to bind. bind can also wrap a row view that was inflated elsewhere, and it either
 * returns a binding whose fields are all non-null or throws. clParent and getRoot refer to the
 * same view object.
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

public final class LayoutItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTranslation;

  private LayoutItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnRadio, @NonNull ConstraintLayout clParent,
      @NonNull TextView tvLanguage, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.clParent = clParent;
    this.tvLanguage = tvLanguage;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attachment
    // stays false here. Inflating with attachToRoot true would return the parent rather than the
    // row, and bind needs the row itself. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_radio;
      RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup. A root that is not a ConstraintLayout
      // throws ClassCastException, but only after btn_radio was found.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new LayoutItemLanguageBinding((ConstraintLayout) rootView, btnRadio, clParent,
          tvLanguage, tvTranslation);
    }
    // id still holds the last id looked up, so the message names the view that failed. For
    // example, a row lacking tv_language reports a resource name ending in id/tv_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
