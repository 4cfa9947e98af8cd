/*
 * Inflates or wraps the delete_account_dialog layout and exposes its ConstraintLayout root, a
 * button, a close icon, an inner container and two text views. languageRoot is the root itself
 * rather than a child. inflate funnels into bind, which resolves the children in a fixed order and
 * either returns a complete binding or throws naming the first id it could not find.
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

import com.obvomex.baselibrary.button.AMSButtonView;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSButtonView btnContinue;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same instance as rootView and getRoot(). bind takes it from the cast root, so it has no id
   * lookup and cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout languageRoot;

  @NonNull
  public final ConstraintLayout layoutDialogMain;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtLanguageDialogHead;

  /**
   * Private, so bind is the only source of instances and each argument is already non-null.
   */
  private DeleteAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSButtonView btnContinue, @NonNull ImageView ivClose,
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
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds to the parent manually. The parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run as btn_continue, iv_close, layoutDialogMain, tvDescription and
    // txtLanguageDialogHead, with the root cast between iv_close and layoutDialogMain. id always
    // holds the latest lookup.
    missingId: {
      id = R.id.btn_continue;
      AMSButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Sits after two lookups, so a missing btn_continue or iv_close is reported before a wrong
      // root type. Otherwise a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout languageRoot = (ConstraintLayout) rootView;

      id = R.id.layoutDialogMain;
      ConstraintLayout layoutDialogMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogMain == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.txtLanguageDialogHead;
      TextView txtLanguageDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageDialogHead == null) {
        break missingId;
      }

      return new DeleteAccountDialogBinding((ConstraintLayout) rootView, btnContinue, ivClose,
          languageRoot, layoutDialogMain, tvDescription, txtLanguageDialogHead);
    }
    // For example, if btn_continue is present but iv_close is missing, the break leaves id at
    // R.id.iv_close and the message names it in package:id/iv_close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
