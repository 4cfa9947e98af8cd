/*
 * Binds one popular-blog grid item: a RelativeLayout root holding a card with an image, a date, a
 * description and an inner RelativeLayout. The inflate methods build the item from
 * R.layout.layout_item_popular_blog and call bind. bind checks that each required child exists and
 * either returns a binding whose fields are all non-null or throws. rlPopularBlogParent is the
 * root itself, not a separate child.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemPopularBlogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvGridPost;

  @NonNull
  public final ImageView ivGridPost;

  @NonNull
  public final RelativeLayout rlGrid;

  @NonNull
  public final RelativeLayout rlPopularBlogParent;

  @NonNull
  public final TextView tvGridDate;

  @NonNull
  public final TextView tvGridPostDescription;

  private LayoutItemPopularBlogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvGridPost, @NonNull ImageView ivGridPost,
      @NonNull RelativeLayout rlGrid, @NonNull RelativeLayout rlPopularBlogParent,
      @NonNull TextView tvGridDate, @NonNull TextView tvGridPostDescription) {
    this.rootView = rootView;
    this.cvGridPost = cvGridPost;
    this.ivGridPost = ivGridPost;
    this.rlGrid = rlGrid;
    this.rlPopularBlogParent = rlPopularBlogParent;
    this.tvGridDate = tvGridDate;
    this.tvGridPostDescription = tvGridPostDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPopularBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPopularBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that inflate returns the item rather than the parent; the parent only
    // supplies layout params. The addView below attaches the item when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_popular_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPopularBlogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching and breaks out on null, so the code after
    // the block knows which view was missing. The lookups run in field order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.cv_grid_post;
      CardView cvGridPost = ViewBindings.findChildViewById(rootView, id);
      if (cvGridPost == null) {
        break missingId;
      }

      id = R.id.iv_grid_post;
      ImageView ivGridPost = ViewBindings.findChildViewById(rootView, id);
      if (ivGridPost == null) {
        break missingId;
      }

      id = R.id.rl_grid;
      RelativeLayout rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      // This is taken from the root by cast, not by lookup, and it runs only after the first three
      // views were found. So a root of the wrong type surfaces as ClassCastException after those
      // checks.
      RelativeLayout rlPopularBlogParent = (RelativeLayout) rootView;

      id = R.id.tv_grid_date;
      TextView tvGridDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGridDate == null) {
        break missingId;
      }

      id = R.id.tv_grid_post_description;
      TextView tvGridPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPostDescription == null) {
        break missingId;
      }

      return new LayoutItemPopularBlogBinding((RelativeLayout) rootView, cvGridPost, ivGridPost,
          rlGrid, rlPopularBlogParent, tvGridDate, tvGridPostDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
