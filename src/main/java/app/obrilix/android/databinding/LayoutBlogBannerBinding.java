/*
 * Wraps the blog banner layout so callers reach its root RelativeLayout, background compose view,
 * shared header, tab strip and pager as typed fields instead of looking them up. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind finds
 * each required child, wraps the header subtree in its own binding, and throws if any child is
 * absent. An instance only holds the references fixed at construction.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;
import com.google.android.material.tabs.TabLayout;

public final class LayoutBlogBannerBinding implements ViewBinding {
  /**
   * Same object as rlParent; this is what getRoot hands back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvBlogBannerBackground;

  /**
   * Binding for the nested header subtree, built from the view found under R.id.header rather than
   * looked up as a typed widget.
   */
  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutBlogBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView acvBlogBannerBackground,
      @NonNull LayoutHomeCommonHeaderBinding header, @NonNull RelativeLayout rlParent,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.acvBlogBannerBackground = acvBlogBannerBackground;
    this.header = header;
    this.rlParent = rlParent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for that container while false keeps the
    // root detached; the addView below attaches it before bind runs, so if bind throws the root is
    // already in parent.
    View root = inflater.inflate(R.layout.layout_blog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlogBannerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Each lookup sets id first, so after a break id names the view that was not found; for
    // example, if the background view is found but nothing has R.id.header, id is left at
    // R.id.header and the message carries that name.
    missingId: {
      id = R.id.acv_blog_banner_background;
      AmsComposeView acvBlogBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvBlogBannerBackground == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHomeCommonHeaderBinding binding_header = LayoutHomeCommonHeaderBinding.bind(header);

      // The root itself fills this field; this cast and the one in the constructor call throw
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutBlogBannerBinding((RelativeLayout) rootView, acvBlogBannerBackground,
          binding_header, rlParent, tabLayout, viewPager);
    }
    // Converts the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
