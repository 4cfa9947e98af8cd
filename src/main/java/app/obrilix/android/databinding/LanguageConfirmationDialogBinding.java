/*
 * Binds the language_confirmation_dialog layout to a continue text view, a close image, a
 * description, a heading and an inner ConstraintLayout, all under a ConstraintLayout root that is
 * also exposed as languageRoot. inflate builds the tree and calls bind. bind resolves the child
 * IDs in order and throws a NullPointerException naming the first missing one. languageRoot is
 * taken from the root itself, so it is never looked up and never reported missing.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LanguageConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the same object as the private rootView, exposed under the root element's ID.
   */
  @NonNull
  public final ConstraintLayout languageRoot;

  /**
   * This is a separate ConstraintLayout found by lookup below the root, distinct from
   * languageRoot.
   */
  @NonNull
  public final ConstraintLayout layoutDialogMain;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtLanguageDialogHead;

  private LanguageConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout languageRoot, @NonNull ConstraintLayout layoutDialogMain,
      @NonNull TextView tvDescription, @NonNull TextView txtLanguageDialogHead) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.languageRoot = languageRoot;
    this.layoutDialogMain = layoutDialogMain;
    this.tvDescription = tvDescription;
    this.txtLanguageDialogHead = txtLanguageDialogHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and attaching, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.language_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageConfirmationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root element carries this ID, and findChildViewById searches only the root's children,
      // so the root is cast directly. This step cannot fail the null check, so id is left
      // unchanged.
      ConstraintLayout languageRoot = (ConstraintLayout) rootView;

      id = R.id.layout_dialog_main;
      ConstraintLayout layoutDialogMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogMain == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.txtLanguageDialogHead;
      TextView txtLanguageDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageDialogHead == null) {
        break missingId;
      }

      return new LanguageConfirmationDialogBinding((ConstraintLayout) rootView, btnContinue, ivClose,
          languageRoot, layoutDialogMain, tvDescription, txtLanguageDialogHead);
    }
    // If, for example, layout_dialog_main is absent, id equals R.id.layout_dialog_main, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
