/*
 * Wraps the banner item layout, whose root is a LinearLayout, and keeps direct references to its
 * image, date and title views. Both inflate overloads end in bind, and bind also accepts a root
 * inflated elsewhere. bind checks each required child before building the object, so a constructed
 * binding never holds a missing view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemBlogBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlog;

  @NonNull
  public final LinearLayout llBlogBannerItem;

  @NonNull
  public final TextView tvBlogDate;

  @NonNull
  public final TextView tvBlogTitle;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and it calls the
   * constructor only after every lookup has succeeded.
   */
  private LayoutItemBlogBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlog,
      @NonNull LinearLayout llBlogBannerItem, @NonNull TextView tvBlogDate,
      @NonNull TextView tvBlogTitle) {
    this.rootView = rootView;
    this.ivBlog = ivBlog;
    this.llBlogBannerItem = llBlogBannerItem;
    this.tvBlogDate = tvBlogDate;
    this.tvBlogTitle = tvBlogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBlogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBlogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts to
    // LinearLayout, while parent still supplies layout params. Attaching is then done by hand,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_blog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBlogBannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just made, so a break from this block reports the first
    // missing view. For example, if tvBlogDate is absent, the message ends in the resource name
    // for tvBlogDate.
    missingId: {
      id = R.id.ivBlog;
      ImageView ivBlog = ViewBindings.findChildViewById(rootView, id);
      if (ivBlog == null) {
        break missingId;
      }

      // The root is this view, so it is taken by cast rather than looked up. findChildViewById
      // does not match the root itself.
      LinearLayout llBlogBannerItem = (LinearLayout) rootView;

      id = R.id.tvBlogDate;
      TextView tvBlogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogDate == null) {
        break missingId;
      }

      id = R.id.tvBlogTitle;
      TextView tvBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      return new LayoutItemBlogBannerBinding((LinearLayout) rootView, ivBlog, llBlogBannerItem,
          tvBlogDate, tvBlogTitle);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
