/*
 * Gives typed access to the one-column blog category item: a ConstraintLayout root, an
 * AmsComposeView background, a MaterialCardView and a TextView. inflate always inflates
 * layout_item_blog_categories_columns_1 and hands the result to bind. bind can also be called on a
 * view inflated elsewhere, as long as that view carries the same three child ids. The binding
 * holds no state beyond these final view references.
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

public final class LayoutItemBlogCategoriesColumns1Binding implements ViewBinding {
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

  private LayoutItemBlogCategoriesColumns1Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutItemBlogCategoriesColumns1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBlogCategoriesColumns1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root because attachToRoot is false, and parent, if given,
    // still shapes its layout params. The manual addView means bind receives this child rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_item_blog_categories_columns_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBlogCategoriesColumns1Binding bind(@NonNull View rootView) {
    int id;
    // A labelled block serves as an early exit: each missing child breaks out with id set to that
    // child's resource id. Lookups run acvCategoryBg, then cvImage, then tvCategory, so if both
    // cvImage and tvCategory are absent, the error names cvImage.
    missingId: {
      id = R.id.acvCategoryBg;
      AmsComposeView acvCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (acvCategoryBg == null) {
        break missingId;
      }

      // clBlogCategory is the root view, reused rather than searched for, so it is the same object
      // that getRoot returns.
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

      return new LayoutItemBlogCategoriesColumns1Binding((ConstraintLayout) rootView, acvCategoryBg,
          clBlogCategory, cvImage, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
