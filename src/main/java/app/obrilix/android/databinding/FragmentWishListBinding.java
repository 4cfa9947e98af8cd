/*
 * Binds the fragment_wish_list layout to a product list view, a ComposeView, images for an empty
 * list and for no connection, a progress bar and a title bar, all under a RelativeLayout root.
 * inflate creates the tree and hands the root to bind. bind checks each of the six child IDs in
 * order, builds the binding only when all are present, and otherwise throws a NullPointerException
 * naming the first missing ID. The fields are public, final and fixed after binding.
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

/**
 * Every public field is guaranteed non-null, because the private constructor is reached only after
 * all six lookups succeed.
 */
public final class FragmentWishListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSProductListComposeView amsProductListComposeView;

  @NonNull
  public final ComposeView cvProductList;

  @NonNull
  public final ImageView ivEmptyWishlist;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  private FragmentWishListBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSProductListComposeView amsProductListComposeView,
      @NonNull ComposeView cvProductList, @NonNull ImageView ivEmptyWishlist,
      @NonNull ImageView ivNoInternet, @NonNull ProgressBar progressBar,
      @NonNull AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.amsProductListComposeView = amsProductListComposeView;
    this.cvProductList = cvProductList;
    this.ivEmptyWishlist = ivEmptyWishlist;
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
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters here; actual attachment happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups follow the same order as the constructor parameters. Setting id first is what
      // lets the error path report the right resource.
      id = R.id.amsProductListComposeView;
      AMSProductListComposeView amsProductListComposeView = ViewBindings.findChildViewById(rootView, id);
      if (amsProductListComposeView == null) {
        break missingId;
      }

      id = R.id.cvProductList;
      ComposeView cvProductList = ViewBindings.findChildViewById(rootView, id);
      if (cvProductList == null) {
        break missingId;
      }

      id = R.id.iv_empty_wishlist;
      ImageView ivEmptyWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyWishlist == null) {
        break missingId;
      }

      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar_posts;
      AMSTitleBar titleBarPosts = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPosts == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a RelativeLayout.
      return new FragmentWishListBinding((RelativeLayout) rootView, amsProductListComposeView,
          cvProductList, ivEmptyWishlist, ivNoInternet, progressBar, titleBarPosts);
    }
    // For example, when every view up to iv_no_internet is found but progress_bar is missing, id
    // equals R.id.progress_bar. That resource name goes into the message, and the four views
    // already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
