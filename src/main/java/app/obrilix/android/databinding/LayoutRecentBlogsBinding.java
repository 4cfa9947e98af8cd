/*
 * Gives typed access to the views of the layout_recent_blogs layout: a background compose view, a
 * nested header binding, and a recycler view. Both inflate overloads funnel into bind, which finds
 * each child once, throws if one is absent, and hands the results to the private constructor, so
 * callers read the public fields instead of searching the tree again.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class LayoutRecentBlogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvRecentBlogBackground;

  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvRecentBlogs;

  @NonNull
  public static LayoutRecentBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so bind always receives the
    // layout's own root rather than the parent; passing true for attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_recent_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutRecentBlogsBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView acvRecentBlogBackground,
      @NonNull LayoutHomeCommonHeaderBinding header, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvRecentBlogs) {
    this.rootView = rootView;
    this.acvRecentBlogBackground = acvRecentBlogBackground;
    this.header = header;
    this.rlParent = rlParent;
    this.rvRecentBlogs = rvRecentBlogs;
  }

  @NonNull
  public static LayoutRecentBlogsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.acv_recent_blog_background;
      AmsComposeView acvRecentBlogBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvRecentBlogBackground == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped in its own LayoutHomeCommonHeaderBinding, and that nested binding is
      // stored instead of the raw view.
      LayoutHomeCommonHeaderBinding binding_header = LayoutHomeCommonHeaderBinding.bind(header);

      // rlParent needs no lookup because it is the root itself; a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_recent_blogs;
      RecyclerView rvRecentBlogs = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentBlogs == null) {
        break missingId;
      }

      return new LayoutRecentBlogsBinding((RelativeLayout) rootView, acvRecentBlogBackground,
          binding_header, rlParent, rvRecentBlogs);
    }
    // For example, if rv_recent_blogs is absent, id still holds R.id.rv_recent_blogs, and
    // getResourceName yields a name of the form package:id/rv_recent_blogs for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
