/*
 * Binds the compose-hosting billing layout. inflate builds
 * R.layout.fragment_billing_details_compose and passes its root to bind, which requires four
 * children by id and casts the root to RelativeLayout. Any absent child stops bind with a
 * NullPointerException naming it, so the holder's four public fields are never null.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentBillingDetailsComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is an androidx ComposeView, so Compose content is set on it rather than on plain child
   * views.
   */
  @NonNull
  public final ComposeView amsComposeView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentBillingDetailsComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView amsComposeView, @NonNull AMSTitleBar amsTitleBar,
      @NonNull ImageView ivNoInternet, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsComposeView = amsComposeView;
    this.amsTitleBar = amsTitleBar;
    this.ivNoInternet = ivNoInternet;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingDetailsComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingDetailsComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout root that bind expects.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_billing_details_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingDetailsComposeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here with id left at the failing id. For example, if ivNoInternet is
    // absent, the first two lookups succeed and the message names R.id.ivNoInternet.
    missingId: {
      id = R.id.ams_compose_view;
      ComposeView amsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (amsComposeView == null) {
        break missingId;
      }

      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only with all four views found. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentBillingDetailsComposeBinding((RelativeLayout) rootView, amsComposeView,
          amsTitleBar, ivNoInternet, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
