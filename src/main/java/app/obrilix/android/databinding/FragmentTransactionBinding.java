/*
 * Binds the fragment_transaction layout: an action button, a status image, three text views and
 * the FrameLayout root, which is also exposed as transRoot. inflate builds the tree and passes it
 * to bind. bind resolves the child IDs in order and throws a NullPointerException naming the first
 * one that is missing. transRoot is taken directly from the root rather than looked up, so it can
 * never be the missing view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonComposeView;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSButtonComposeView btnAction;

  @NonNull
  public final ImageView ivTransactionStatus;

  /**
   * This is the same object as the private rootView, exposed publicly under the root element's own
   * ID.
   */
  @NonNull
  public final FrameLayout transRoot;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTransactionLabel;

  private FragmentTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull AMSButtonComposeView btnAction, @NonNull ImageView ivTransactionStatus,
      @NonNull FrameLayout transRoot, @NonNull TextView tvHome, @NonNull TextView tvMessage,
      @NonNull TextView tvTransactionLabel) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivTransactionStatus = ivTransactionStatus;
    this.transRoot = transRoot;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvTransactionLabel = tvTransactionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and attaching is left to the explicit addView step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break leaves id naming the view that was not
      // found.
      id = R.id.btn_action;
      AMSButtonComposeView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_transaction_status;
      ImageView ivTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionStatus == null) {
        break missingId;
      }

      // The root element itself carries this ID, so it is taken by casting rootView instead of
      // searching its children. The lookup would miss it, because findChildViewById looks only
      // below the root. id is not updated here, which is fine since this step cannot break.
      FrameLayout transRoot = (FrameLayout) rootView;

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_transaction_label;
      TextView tvTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionLabel == null) {
        break missingId;
      }

      return new FragmentTransactionBinding((FrameLayout) rootView, btnAction, ivTransactionStatus,
          transRoot, tvHome, tvMessage, tvTransactionLabel);
    }
    // The resource name of the failing ID, for example the one for tv_home, is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
