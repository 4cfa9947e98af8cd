/*
 * Inflates the shipping-details layout that hosts Compose content and binds its RelativeLayout
 * root. It also binds a ComposeView, the title bar, an image, a progress bar and shippingRoot.
 * Both inflate overloads end in bind, the only caller of the private constructor. bind searches
 * for four views by id in a fixed order and throws a NullPointerException naming the first one
 * missing. shippingRoot is never searched for; it is the root view itself.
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

public final class FragmentShippingDetailsComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView amsComposeView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView and getRoot(). bind takes it from the root because
   * ViewBindings.findChildViewById looks only inside the root's children and would not match the
   * root.
   */
  @NonNull
  public final RelativeLayout shippingRoot;

  @NonNull
  public static FragmentShippingDetailsComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingDetailsComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_shipping_details_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentShippingDetailsComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView amsComposeView, @NonNull AMSTitleBar amsTitleBar,
      @NonNull ImageView ivNoInternet, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout shippingRoot) {
    this.rootView = rootView;
    this.amsComposeView = amsComposeView;
    this.amsTitleBar = amsTitleBar;
    this.ivNoInternet = ivNoInternet;
    this.progressBar = progressBar;
    this.shippingRoot = shippingRoot;
  }

  @NonNull
  public static FragmentShippingDetailsComposeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup so the throw below names the view that was not found. With
      // amsComposeView present but amsTitleBar absent, the message names amsTitleBar and
      // ivNoInternet is never searched.
      id = R.id.amsComposeView;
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

      // No lookup or null check is needed because the root is reused. The only way this step fails
      // is the cast, which throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout shippingRoot = (RelativeLayout) rootView;

      return new FragmentShippingDetailsComposeBinding((RelativeLayout) rootView, amsComposeView,
          amsTitleBar, ivNoInternet, progressBar, shippingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
