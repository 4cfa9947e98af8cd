/*
 * Wraps the custom search layout in an object with typed references to twelve required children
 * under a FrameLayout root. These are two LinearLayouts, a title bar, five ImageViews, a
 * ProgressBar, a RelativeLayout, a RecyclerView and a SwipeRefreshLayout. The set matches the blog
 * list binding except that no ivTimeout is looked up. inflate builds the tree from
 * fragment_custom_search and hands it to bind. bind resolves the children in declaration order and
 * throws on the first one absent.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Only bind creates instances, through the private constructor, so each public final field holds a
 * view that was found under the root.
 */
public final class FragmentCustomSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout adViewBottom;

  @NonNull
  public final AMSTitleBar amsPostTitleBar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivNoBlog;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCustomSearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adView,
      @NonNull LinearLayout adViewBottom, @NonNull AMSTitleBar amsPostTitleBar,
      @NonNull ImageView ivFilter, @NonNull ImageView ivGrid, @NonNull ImageView ivList,
      @NonNull ImageView ivNoBlog, @NonNull ImageView ivSort, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeTop, @NonNull RecyclerView rvPosts,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewBottom = adViewBottom;
    this.amsPostTitleBar = amsPostTitleBar;
    this.ivFilter = ivFilter;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.ivNoBlog = ivNoBlog;
    this.ivSort = ivSort;
    this.progressBar = progressBar;
    this.relativeTop = relativeTop;
    this.rvPosts = rvPosts;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no container layout parameters and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflated root, not the parent, is what bind receives.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_custom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break from any check leaves this labelled block past the return, so the throw below runs
    // only when a lookup returned null.
    missingId: {
      // Checks run from adView to swipeRefresh. For example, if only ivSort and progress_bar are
      // absent, the eighth check breaks first and ivSort is the name reported.
      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewBottom;
      LinearLayout adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom == null) {
        break missingId;
      }

      id = R.id.ams_post_title_bar;
      AMSTitleBar amsPostTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsPostTitleBar == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivGrid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.ivList;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_no_blog;
      ImageView ivNoBlog = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBlog == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // The progress_bar ID is shared with other layouts, but the lookup searches only beneath
      // this rootView.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The arguments match the constructor's parameter order. The FrameLayout cast is reached
      // only when all twelve lookups succeed, and a differently typed root fails here with
      // ClassCastException.
      return new FragmentCustomSearchBinding((FrameLayout) rootView, adView, adViewBottom,
          amsPostTitleBar, ivFilter, ivGrid, ivList, ivNoBlog, ivSort, progressBar, relativeTop,
          rvPosts, swipeRefresh);
    }
    // getResourceName returns the full package:type/entry name for id, which is the ID of the
    // first check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
