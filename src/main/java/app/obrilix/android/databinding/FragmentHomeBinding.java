/*
 * Wraps the inflated home fragment layout, rooted in a RelativeLayout, and exposes twenty child
 * views as typed fields. These are a title bar, ten image views, a RelativeLayout group, four
 * LinearLayout containers, a nested scroll view, a progress bar, a Compose host view and a
 * swipe-refresh layout. inflate creates the view tree and passes it to bind. bind fetches each
 * child in field order and stops at the first missing one with an exception naming its id. As a
 * result, a binding exists only when the whole layout is present, and getRoot returns the root
 * view that bind was given.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivLinkedin;

  @NonNull
  public final ImageView ivPinterest;

  /**
   * Typed as RelativeLayout, unlike the ImageView fields around it. bind looks it up with that
   * type, so its id must point to a RelativeLayout in the layout.
   */
  @NonNull
  public final RelativeLayout ivTimeout;

  @NonNull
  public final ImageView ivTimeout1;

  @NonNull
  public final ImageView ivTimeout2;

  @NonNull
  public final ImageView ivTumblr;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSocialIcons;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * ComposeView hosts Jetpack Compose content inside this view hierarchy. The binding only holds
   * the reference and sets no content itself.
   */
  @NonNull
  public final ComposeView shimmerComposeView;

  /**
   * SwipeRefreshLayout delivers the pull-to-refresh gesture. Wiring its listener and turning its
   * spinner off are left to whoever uses this binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind. bind passes the root view followed by the twenty
   * children in field order. Many arguments share the ImageView or LinearLayout type, so
   * reordering them would still compile but would assign views to the wrong fields.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AMSTitleBar amsTitleBar,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivLinkedin, @NonNull ImageView ivPinterest,
      @NonNull RelativeLayout ivTimeout, @NonNull ImageView ivTimeout1,
      @NonNull ImageView ivTimeout2, @NonNull ImageView ivTumblr, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivYoutube, @NonNull LinearLayout llAdBottom,
      @NonNull LinearLayout llAdTop, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSocialIcons, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar progressBar, @NonNull ComposeView shimmerComposeView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.ivInstagram = ivInstagram;
    this.ivLinkedin = ivLinkedin;
    this.ivPinterest = ivPinterest;
    this.ivTimeout = ivTimeout;
    this.ivTimeout1 = ivTimeout1;
    this.ivTimeout2 = ivTimeout2;
    this.ivTumblr = ivTumblr;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.llContainer = llContainer;
    this.llSocialIcons = llSocialIcons;
    this.nsvMain = nsvMain;
    this.progressBar = progressBar;
    this.shimmerComposeView = shimmerComposeView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root view gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for that parent
    // without adding the view; the view is attached below only on request. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      // The search covers views below rootView, not rootView itself. That is why the root view is
      // cast at the end rather than looked up.
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivLinkedin;
      ImageView ivLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedin == null) {
        break missingId;
      }

      id = R.id.ivPinterest;
      ImageView ivPinterest = ViewBindings.findChildViewById(rootView, id);
      if (ivPinterest == null) {
        break missingId;
      }

      id = R.id.ivTimeout;
      // The lookup's generic result takes its type from this variable. A view with this id that is
      // not a RelativeLayout throws ClassCastException here instead of yielding null.
      RelativeLayout ivTimeout = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeout == null) {
        break missingId;
      }

      id = R.id.ivTimeout1;
      ImageView ivTimeout1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeout1 == null) {
        break missingId;
      }

      id = R.id.ivTimeout2;
      ImageView ivTimeout2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeout2 == null) {
        break missingId;
      }

      id = R.id.ivTumblr;
      ImageView ivTumblr = ViewBindings.findChildViewById(rootView, id);
      if (ivTumblr == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llAdBottom;
      LinearLayout llAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAdBottom == null) {
        break missingId;
      }

      id = R.id.llAdTop;
      LinearLayout llAdTop = ViewBindings.findChildViewById(rootView, id);
      if (llAdTop == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llSocialIcons;
      LinearLayout llSocialIcons = ViewBindings.findChildViewById(rootView, id);
      if (llSocialIcons == null) {
        break missingId;
      }

      id = R.id.nsvMain;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A missing Compose host is reported exactly like a missing plain view, through the shared
      // exception below.
      id = R.id.shimmerComposeView;
      ComposeView shimmerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComposeView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed. A root view that is not a
      // RelativeLayout therefore throws ClassCastException rather than the missing-view error.
      return new FragmentHomeBinding((RelativeLayout) rootView, amsTitleBar, ivFacebook, ivGoogle,
          ivInstagram, ivLinkedin, ivPinterest, ivTimeout, ivTimeout1, ivTimeout2, ivTumblr,
          ivTwitter, ivYoutube, llAdBottom, llAdTop, llContainer, llSocialIcons, nsvMain,
          progressBar, shimmerComposeView, swipeRefresh);
    }
    // Example: with every view up to llContainer present and llSocialIcons absent, id still holds
    // R.id.llSocialIcons, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
