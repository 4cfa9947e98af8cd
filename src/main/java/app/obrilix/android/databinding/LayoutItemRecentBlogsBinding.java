/*
 * Binds a recent-blog card whose root is itself a CardView, holding an AmsComposeView, an image, a
 * date and a title. inflate builds the card from R.layout.layout_item_recent_blogs and calls bind.
 * bind resolves each child by id and yields a binding with all fields non-null, or throws naming
 * the first absent view. cvParent is the root under a second name.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class LayoutItemRecentBlogsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AmsComposeView compView;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView ivRecentBlog;

  @NonNull
  public final TextView tvRecentBlogDate;

  @NonNull
  public final TextView tvRecentBlogTitle;

  private LayoutItemRecentBlogsBinding(@NonNull CardView rootView, @NonNull AmsComposeView compView,
      @NonNull CardView cvParent, @NonNull ImageView ivRecentBlog,
      @NonNull TextView tvRecentBlogDate, @NonNull TextView tvRecentBlogTitle) {
    this.rootView = rootView;
    this.compView = compView;
    this.cvParent = cvParent;
    this.ivRecentBlog = ivRecentBlog;
    this.tvRecentBlogDate = tvRecentBlogDate;
    this.tvRecentBlogTitle = tvRecentBlogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecentBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecentBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachment false, the inflater returns the card
    // itself, which bind needs. addView attaches the card when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_recent_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecentBlogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout id is named compView rather than in the underscore style of the other ids.
      // Renaming it in the layout changes this constant and the generated field name.
      id = R.id.compView;
      AmsComposeView compView = ViewBindings.findChildViewById(rootView, id);
      if (compView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CardView throws ClassCastException
      // here, after compView was found.
      CardView cvParent = (CardView) rootView;

      id = R.id.iv_recent_blog;
      ImageView ivRecentBlog = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentBlog == null) {
        break missingId;
      }

      id = R.id.tv_recent_blog_date;
      TextView tvRecentBlogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentBlogDate == null) {
        break missingId;
      }

      id = R.id.tv_recent_blog_title;
      TextView tvRecentBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentBlogTitle == null) {
        break missingId;
      }

      return new LayoutItemRecentBlogsBinding((CardView) rootView, compView, cvParent, ivRecentBlog,
          tvRecentBlogDate, tvRecentBlogTitle);
    }
    // id holds whichever lookup returned null, so the message points at that view. For example, a
    // card without a title gives a name ending in id/tv_recent_blog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
