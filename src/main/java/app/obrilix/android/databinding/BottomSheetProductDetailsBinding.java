/*
 * Inflates or wraps the bottom_sheet_product_details layout and exposes its root ConstraintLayout
 * and five child views as typed final fields. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order, then either builds an instance or throws an exception naming
 * the first id it could not find. Because the private constructor is called only from bind, every
 * instance holds all five views.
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

import com.obvomex.baselibrary.button.AMSButtonComposeView;

public final class BottomSheetProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSButtonComposeView btnContinue;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private BottomSheetProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSButtonComposeView btnContinue, @NonNull ConstraintLayout clImage,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivClose, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clImage = clImage;
    this.clMain = clMain;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so a given parent
    // only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id holds the id tried last, so at a break it names the first missing view in this order:
    // btn_continue, cl_image, cl_main, iv_close, tv_message.
    missingId: {
      id = R.id.btn_continue;
      AMSButtonComposeView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The unchecked cast means bind needs a ConstraintLayout root and throws ClassCastException
      // for any other type.
      return new BottomSheetProductDetailsBinding((ConstraintLayout) rootView, btnContinue,
          clImage, clMain, ivClose, tvMessage);
    }
    // For example, if only iv_close is absent, the first three lookups pass, id is R.id.iv_close
    // at the break, and the message ends with that id's full name in package:id/iv_close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
