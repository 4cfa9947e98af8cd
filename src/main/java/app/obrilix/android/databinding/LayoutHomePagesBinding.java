/*
 * Gives typed access to the views of layout_home_pages, whose root is a LinearLayout. The inflate
 * overloads build the tree and hand its root to bind, which finds each required child by id and
 * casts the root itself. It then either returns a fully populated binding or throws, naming the
 * first missing view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutHomePagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreArrow;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlMorePages;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View vwHomeSep;

  private LayoutHomePagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoreArrow,
      @NonNull LinearLayout llParent, @NonNull RelativeLayout rlMorePages,
      @NonNull RecyclerView rvPages, @NonNull TextView tvMore, @NonNull View vwHomeSep) {
    this.rootView = rootView;
    this.ivMoreArrow = ivMoreArrow;
    this.llParent = llParent;
    this.rlMorePages = rlMorePages;
    this.rvPages = rvPages;
    this.tvMore = tvMore;
    this.vwHomeSep = vwHomeSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching
    // happens below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss, in this order: iv_more_arrow, rl_more_pages, rv_pages,
    // tv_more, vw_home_sep. If rv_pages and tv_more are both absent, only rv_pages is reported.
    missingId: {
      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast instead. A root that is
      // not a LinearLayout throws ClassCastException here, after iv_more_arrow was found.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rl_more_pages;
      RelativeLayout rlMorePages = ViewBindings.findChildViewById(rootView, id);
      if (rlMorePages == null) {
        break missingId;
      }

      id = R.id.rv_pages;
      RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPages == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vw_home_sep;
      View vwHomeSep = ViewBindings.findChildViewById(rootView, id);
      if (vwHomeSep == null) {
        break missingId;
      }

      return new LayoutHomePagesBinding((LinearLayout) rootView, ivMoreArrow, llParent, rlMorePages,
          rvPages, tvMore, vwHomeSep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
