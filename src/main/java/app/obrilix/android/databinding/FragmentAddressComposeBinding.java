/*
 * Binds the fragment_address_compose layout, whose root is a RelativeLayout holding a compose
 * view, a title bar and a no-internet image. inflate builds the layout and passes its root to
 * bind. bind exposes the root itself as addressRoot and finds the other three children by ID,
 * failing with a NullPointerException on the first one missing.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentAddressComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind assigns it by casting the root, not by looking it up.
   */
  @NonNull
  public final RelativeLayout addressRoot;

  @NonNull
  public final ComposeView amsComposeView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ImageView ivNoInternet;

  /**
   * Private, so instances come only from bind with all four views resolved.
   */
  private FragmentAddressComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressRoot, @NonNull ComposeView amsComposeView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull ImageView ivNoInternet) {
    this.rootView = rootView;
    this.addressRoot = addressRoot;
    this.amsComposeView = amsComposeView;
    this.amsTitleBar = amsTitleBar;
    this.ivNoInternet = ivNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to the parent only when requested.
    View root = inflater.inflate(R.layout.fragment_address_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressComposeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast directly instead of searched for, because the child lookup looks only
      // below the root and would never match the root itself.
      RelativeLayout addressRoot = (RelativeLayout) rootView;

      id = R.id.ams_compose_view;
      ComposeView amsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (amsComposeView == null) {
        break missingId;
      }

      id = R.id.ams_title_bar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields refer to the one
      // RelativeLayout.
      return new FragmentAddressComposeBinding((RelativeLayout) rootView, addressRoot,
          amsComposeView, amsTitleBar, ivNoInternet);
    }
    // Reached only when one of the three lookups breaks; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
