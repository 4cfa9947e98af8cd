/*
 * Binds the compose-based product list fragment layout to typed fields for its product list
 * compose view, a plain ComposeView, a no-internet image, a progress bar and the title bar. Both
 * inflate overloads create the layout and pass its root to bind. bind checks the five children in
 * a fixed order and either builds the binding or throws, naming the first one that is absent.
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

import com.obvomex.baselibrary.custompost.AMSProductListComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentProductListComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSProductListComposeView amsProductListComposeView;

  @NonNull
  public final ComposeView cvProductList;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  private FragmentProductListComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSProductListComposeView amsProductListComposeView,
      @NonNull ComposeView cvProductList, @NonNull ImageView ivNoInternet,
      @NonNull ProgressBar progressBar, @NonNull AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.amsProductListComposeView = amsProductListComposeView;
    this.cvProductList = cvProductList;
    this.ivNoInternet = ivNoInternet;
    this.progressBar = progressBar;
    this.titleBarPosts = titleBarPosts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens in the next step so that the
    // inflater returns the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_product_list_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListComposeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The five lookups run top to bottom and stop at the first null, so a later view's absence
    // goes unnoticed until the earlier ones exist.
    missingId: {
      id = R.id.ams_product_list_compose_view;
      AMSProductListComposeView amsProductListComposeView = ViewBindings.findChildViewById(rootView, id);
      if (amsProductListComposeView == null) {
        break missingId;
      }

      id = R.id.cv_product_list;
      // The generic return is cast to the declared type on assignment, so an id that points at
      // another view class throws ClassCastException here instead of being reported missing.
      ComposeView cvProductList = ViewBindings.findChildViewById(rootView, id);
      if (cvProductList == null) {
        break missingId;
      }

      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar_posts;
      AMSTitleBar titleBarPosts = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPosts == null) {
        break missingId;
      }

      return new FragmentProductListComposeBinding((RelativeLayout) rootView,
          amsProductListComposeView, cvProductList, ivNoInternet, progressBar, titleBarPosts);
    }
    // getResourceName turns id into a full resource name, for example the one for iv_no_internet
    // when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
