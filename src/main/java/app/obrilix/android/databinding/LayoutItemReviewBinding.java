/*
 * Binds the views of R.layout.layout_item_review to typed final fields. The inflate overloads
 * build the tree and pass its root to bind. bind requires a MaterialCardView root, exposed both
 * through getRoot and as cvReview. It then finds six children by id in order, throwing with the
 * first missing one's name.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutItemReviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root itself: bind fills it by cast, not by searching the children.
   */
  @NonNull
  public final MaterialCardView cvReview;

  @NonNull
  public final RatingBar rbReviews;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOfReviews;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvVerified;

  /**
   * Five parameters are TextView, so their order must match the field assignments; a swap would
   * compile and bind the wrong text view.
   */
  private LayoutItemReviewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvReview, @NonNull RatingBar rbReviews,
      @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvNumberOfReviews, @NonNull TextView tvReviewDate,
      @NonNull TextView tvVerified) {
    this.rootView = rootView;
    this.cvReview = cvReview;
    this.rbReviews = rbReviews;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvNumberOfReviews = tvNumberOfReviews;
    this.tvReviewDate = tvReviewDate;
    this.tvVerified = tvVerified;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root instead of parent. Attachment is left to
    // addView, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException at once, with no id reported.
      MaterialCardView cvReview = (MaterialCardView) rootView;

      id = R.id.rb_reviews;
      RatingBar rbReviews = ViewBindings.findChildViewById(rootView, id);
      if (rbReviews == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number_of_reviews;
      TextView tvNumberOfReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfReviews == null) {
        break missingId;
      }

      id = R.id.tv_review_date;
      TextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      return new LayoutItemReviewBinding((MaterialCardView) rootView, cvReview, rbReviews,
          tvDescription, tvName, tvNumberOfReviews, tvReviewDate, tvVerified);
    }
    // id is the last one assigned before the break, which is the child that was not found; a tree
    // without tv_verified gives a message ending in id/tv_verified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
