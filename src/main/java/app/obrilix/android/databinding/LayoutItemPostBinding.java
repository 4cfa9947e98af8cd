/*
 * Binds one post item that carries two parallel sets of views inside a RelativeLayout root. One is
 * a grid card and the other a list card, each with its own image, date and description. The
 * inflate methods build the item from R.layout.layout_item_post and pass it to bind, which
 * resolves all ten children. Both sets are required, so a layout lacking either the grid views or
 * the list views cannot be bound.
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

public final class LayoutItemPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvGridPost;

  @NonNull
  public final CardView cvListPost;

  @NonNull
  public final ImageView ivGridPost;

  @NonNull
  public final ImageView ivListPost;

  @NonNull
  public final RelativeLayout rlGrid;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final TextView tvGridDate;

  @NonNull
  public final TextView tvGridPostDescription;

  @NonNull
  public final TextView tvListDate;

  @NonNull
  public final TextView tvListPostDescription;

  private LayoutItemPostBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvGridPost,
      @NonNull CardView cvListPost, @NonNull ImageView ivGridPost, @NonNull ImageView ivListPost,
      @NonNull RelativeLayout rlGrid, @NonNull RelativeLayout rlList, @NonNull TextView tvGridDate,
      @NonNull TextView tvGridPostDescription, @NonNull TextView tvListDate,
      @NonNull TextView tvListPostDescription) {
    this.rootView = rootView;
    this.cvGridPost = cvGridPost;
    this.cvListPost = cvListPost;
    this.ivGridPost = ivGridPost;
    this.ivListPost = ivListPost;
    this.rlGrid = rlGrid;
    this.rlList = rlList;
    this.tvGridDate = tvGridDate;
    this.tvGridPostDescription = tvGridPostDescription;
    this.tvListDate = tvListDate;
    this.tvListPostDescription = tvListPostDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item and not the parent, while the parent still
    // provides layout params. Attachment happens through addView below, and that throws a
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, grid and list card first and the list description last.
    // Before each search, id is set to the id being searched, and a null result breaks to the
    // throw, so only the first absent view is reported.
    missingId: {
      id = R.id.cv_grid_post;
      CardView cvGridPost = ViewBindings.findChildViewById(rootView, id);
      if (cvGridPost == null) {
        break missingId;
      }

      id = R.id.cv_list_post;
      CardView cvListPost = ViewBindings.findChildViewById(rootView, id);
      if (cvListPost == null) {
        break missingId;
      }

      id = R.id.iv_grid_post;
      ImageView ivGridPost = ViewBindings.findChildViewById(rootView, id);
      if (ivGridPost == null) {
        break missingId;
      }

      id = R.id.iv_list_post;
      ImageView ivListPost = ViewBindings.findChildViewById(rootView, id);
      if (ivListPost == null) {
        break missingId;
      }

      id = R.id.rl_grid;
      RelativeLayout rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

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

      id = R.id.tv_list_date;
      TextView tvListDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListDate == null) {
        break missingId;
      }

      id = R.id.tv_list_post_description;
      TextView tvListPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvListPostDescription == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null. The root is cast here, so a
      // root that is not a RelativeLayout throws ClassCastException only after every child was
      // found.
      return new LayoutItemPostBinding((RelativeLayout) rootView, cvGridPost, cvListPost, ivGridPost,
          ivListPost, rlGrid, rlList, tvGridDate, tvGridPostDescription, tvListDate,
          tvListPostDescription);
    }
    // getResourceName turns the failing id into its full resource name. For example, a layout
    // lacking the list date gives one ending in id/tv_list_date. The NullPointerException is
    // unchecked, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
