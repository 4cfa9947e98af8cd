/*
 * Binds the popular-blogs home section: a RelativeLayout root with two AmsComposeView backgrounds,
 * a CardView, a RecyclerView of blogs and an included header. bind looks up each child by id in a
 * fixed order. The header view is wrapped in its own LayoutHomeCommonHeaderBinding, so callers
 * reach header children through header rather than through this class. The first missing id ends
 * binding with a NullPointerException naming it.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;

public final class LayoutPopularBlogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmsComposeView acvPopularBlogItemBackground;

  @NonNull
  public final AmsComposeView acvPopularBlogsBackground;

  @NonNull
  public final CardView cvBlogs;

  /**
   * A nested binding, not a view: it holds the header subtree's own fields, built from the view
   * found under the header id.
   */
  @NonNull
  public final LayoutHomeCommonHeaderBinding header;

  /**
   * Aliases the root view, so this field and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPopularBlogs;

  private LayoutPopularBlogsBinding(@NonNull RelativeLayout rootView,
      @NonNull AmsComposeView acvPopularBlogItemBackground,
      @NonNull AmsComposeView acvPopularBlogsBackground, @NonNull CardView cvBlogs,
      @NonNull LayoutHomeCommonHeaderBinding header, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvPopularBlogs) {
    this.rootView = rootView;
    this.acvPopularBlogItemBackground = acvPopularBlogItemBackground;
    this.acvPopularBlogsBackground = acvPopularBlogsBackground;
    this.cvBlogs = cvBlogs;
    this.header = header;
    this.rlParent = rlParent;
    this.rvPopularBlogs = rvPopularBlogs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopularBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_popular_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularBlogsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so the error below names the child whose lookup failed;
    // for example, if only rvPopularBlogs is missing, id holds R.id.rvPopularBlogs at the break.
    missingId: {
      id = R.id.acv_popular_blog_item_background;
      AmsComposeView acvPopularBlogItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvPopularBlogItemBackground == null) {
        break missingId;
      }

      id = R.id.acv_popular_blogs_background;
      AmsComposeView acvPopularBlogsBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvPopularBlogsBackground == null) {
        break missingId;
      }

      id = R.id.cv_blogs;
      CardView cvBlogs = ViewBindings.findChildViewById(rootView, id);
      if (cvBlogs == null) {
        break missingId;
      }

      // The header is found as a plain View and then handed to the nested binding's bind, which
      // builds the typed header binding from it.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the rvPopularBlogs lookup, so any failure raised while binding the header
      // surfaces ahead of a missing rvPopularBlogs.
      LayoutHomeCommonHeaderBinding binding_header = LayoutHomeCommonHeaderBinding.bind(header);

      // The root itself fills the rlParent role, with no id lookup.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rvPopularBlogs;
      RecyclerView rvPopularBlogs = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularBlogs == null) {
        break missingId;
      }

      // binding_header goes into the header field; passing the raw header view would not
      // type-check.
      return new LayoutPopularBlogsBinding((RelativeLayout) rootView, acvPopularBlogItemBackground,
          acvPopularBlogsBackground, cvBlogs, binding_header, rlParent, rvPopularBlogs);
    }
    // Converts the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
