/*
 * Wraps the blog category item layout, rooted at a ConstraintLayout, with references to an
 * AmsComposeView background, a MaterialCardView and a category label. Both inflate overloads end
 * in bind, which resolves each required child by id in a fixed order and throws on the first one
 * that is absent. Callers therefore get either a complete binding or an exception. clBlogCategory
 * and the root field refer to the same view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutItemBlogCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmsComposeView acvCategoryBg;

  @NonNull
  public final ConstraintLayout clBlogCategory;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final TextView tvCategory;

  private LayoutItemBlogCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmsComposeView acvCategoryBg, @NonNull ConstraintLayout clBlogCategory,
      @NonNull MaterialCardView cvImage, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.acvCategoryBg = acvCategoryBg;
    this.clBlogCategory = clBlogCategory;
    this.cvImage = cvImage;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBlogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBlogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the returned view as the
    // layout root, and the addView below does the attaching. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_blog_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBlogCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a lookup returns null and breaks out,
    // the code after the block turns that exact id into its resource name. For example, a missing
    // card yields the name for cvImage.
    missingId: {
      id = R.id.acvCategoryBg;
      AmsComposeView acvCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (acvCategoryBg == null) {
        break missingId;
      }

      // No lookup is made: the root is itself clBlogCategory. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout clBlogCategory = (ConstraintLayout) rootView;

      id = R.id.cvImage;
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new LayoutItemBlogCategoriesBinding((ConstraintLayout) rootView, acvCategoryBg,
          clBlogCategory, cvImage, tvCategory);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
