/*
 * Wraps the view tree of the fragment_reviews layout and holds a typed, non-null reference to the
 * FrameLayout root and to each of its twenty-five required children. Callers can let inflate build
 * the tree from the layout resource, or they can hand an existing tree to bind. Both paths end in
 * bind, which looks up every child by id in a fixed order. It calls the private constructor only
 * once all of them are found. If any lookup comes back null, bind throws instead of returning a
 * partial object, so every public field of a returned instance refers to a real view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Every field is final and set once in the constructor, so a binding never points at a different
 * view later; to bind a new tree, call bind again.
 */
public final class FragmentReviewsBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, as the ViewBinding interface requires; its type
     * is FrameLayout because bind casts the root to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AMSTitleBar amsTitleBar;

    @NonNull
    public final ConstraintLayout clRatingGraph;

    @NonNull
    public final Guideline leftGuide;

    @NonNull
    public final LinearLayout llWriteReview;

    @NonNull
    public final ProgressBar progressAverage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBelowAverage;

    @NonNull
    public final ProgressBar progressExcellent;

    @NonNull
    public final ProgressBar progressGood;

    @NonNull
    public final ProgressBar progressPoor;

    @NonNull
    public final RatingBar rbProductRating;

    @NonNull
    public final RelativeLayout rlMainRating;

    @NonNull
    public final RecyclerView rvReviews;

    @NonNull
    public final TextView tvAverageCount;

    @NonNull
    public final TextView tvAverageLabel;

    @NonNull
    public final TextView tvBelowAverageCount;

    @NonNull
    public final TextView tvBelowAverageLabel;

    @NonNull
    public final TextView tvExcellentCount;

    @NonNull
    public final TextView tvExcellentLabel;

    @NonNull
    public final TextView tvGoodCount;

    @NonNull
    public final TextView tvGoodLabel;

    @NonNull
    public final TextView tvPoorCount;

    @NonNull
    public final TextView tvPoorLabel;

    @NonNull
    public final TextView tvReviews;

    @NonNull
    public final TextView tvTotalRating;

    /**
     * Private so that instances come only from bind, which has already checked every child
     * argument for null; the constructor itself stores the references without checks.
     */
    private FragmentReviewsBinding(@NonNull FrameLayout rootView, @NonNull AMSTitleBar amsTitleBar,
            @NonNull ConstraintLayout clRatingGraph, @NonNull Guideline leftGuide,
            @NonNull LinearLayout llWriteReview, @NonNull ProgressBar progressAverage,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBelowAverage,
            @NonNull ProgressBar progressExcellent, @NonNull ProgressBar progressGood,
            @NonNull ProgressBar progressPoor, @NonNull RatingBar rbProductRating,
            @NonNull RelativeLayout rlMainRating, @NonNull RecyclerView rvReviews,
            @NonNull TextView tvAverageCount, @NonNull TextView tvAverageLabel,
            @NonNull TextView tvBelowAverageCount, @NonNull TextView tvBelowAverageLabel,
            @NonNull TextView tvExcellentCount, @NonNull TextView tvExcellentLabel,
            @NonNull TextView tvGoodCount, @NonNull TextView tvGoodLabel,
            @NonNull TextView tvPoorCount, @NonNull TextView tvPoorLabel,
            @NonNull TextView tvReviews, @NonNull TextView tvTotalRating) {
        this.rootView = rootView;
        this.amsTitleBar = amsTitleBar;
        this.clRatingGraph = clRatingGraph;
        this.leftGuide = leftGuide;
        this.llWriteReview = llWriteReview;
        this.progressAverage = progressAverage;
        this.progressBar = progressBar;
        this.progressBelowAverage = progressBelowAverage;
        this.progressExcellent = progressExcellent;
        this.progressGood = progressGood;
        this.progressPoor = progressPoor;
        this.rbProductRating = rbProductRating;
        this.rlMainRating = rlMainRating;
        this.rvReviews = rvReviews;
        this.tvAverageCount = tvAverageCount;
        this.tvAverageLabel = tvAverageLabel;
        this.tvBelowAverageCount = tvBelowAverageCount;
        this.tvBelowAverageLabel = tvBelowAverageLabel;
        this.tvExcellentCount = tvExcellentCount;
        this.tvExcellentLabel = tvExcellentLabel;
        this.tvGoodCount = tvGoodCount;
        this.tvGoodLabel = tvGoodLabel;
        this.tvPoorCount = tvPoorCount;
        this.tvPoorLabel = tvPoorLabel;
        this.tvReviews = tvReviews;
        this.tvTotalRating = tvTotalRating;
    }

    /**
     * Returns the same view that was passed to bind, whether or not it has been added to a parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container, and the caller must attach
     * the returned root itself.
     */
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params that suit the
        // parent's type. It also makes the inflater return the layout's own root, which bind
        // needs; with true it would return the parent.
        View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a failed lookup throws with the view already added to
        // the parent.
        return bind(root);
    }

    /**
     * Accepts a tree that was inflated elsewhere, as long as its root is a FrameLayout that holds
     * every required id below it.
     */
    @NonNull
    public static FragmentReviewsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that when the block is left early, the error
        // below can name exactly which view was missing.
        int id;
        // This labeled block acts as a forward jump. Each break skips the return at its end and
        // lands on the throw after the block, so all twenty-five lookups share one error path.
        missingId: {
            id = R.id.amsTitleBar;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view carries the id. Its generic result is cast to the local's type, so
            // a view with the right id but the wrong class throws ClassCastException here rather
            // than yielding null.
            AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (amsTitleBar == null) {
                break missingId;
            }

            id = R.id.clRatingGraph;
            ConstraintLayout clRatingGraph = ViewBindings.findChildViewById(rootView, id);
            if (clRatingGraph == null) {
                break missingId;
            }

            // Lookups run in the order of the constructor's parameters, and the first absent id is
            // the one reported: with both leftGuide and tvReviews missing, the message names
            // leftGuide.
            id = R.id.leftGuide;
            Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
            if (leftGuide == null) {
                break missingId;
            }

            id = R.id.llWriteReview;
            LinearLayout llWriteReview = ViewBindings.findChildViewById(rootView, id);
            if (llWriteReview == null) {
                break missingId;
            }

            id = R.id.progressAverage;
            ProgressBar progressAverage = ViewBindings.findChildViewById(rootView, id);
            if (progressAverage == null) {
                break missingId;
            }

            // Each ProgressBar field has its own id, so moving bars around in the layout does not
            // change which field gets which bar; only renaming an id does.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBelowAverage;
            ProgressBar progressBelowAverage = ViewBindings.findChildViewById(rootView, id);
            if (progressBelowAverage == null) {
                break missingId;
            }

            id = R.id.progressExcellent;
            ProgressBar progressExcellent = ViewBindings.findChildViewById(rootView, id);
            if (progressExcellent == null) {
                break missingId;
            }

            id = R.id.progressGood;
            ProgressBar progressGood = ViewBindings.findChildViewById(rootView, id);
            if (progressGood == null) {
                break missingId;
            }

            id = R.id.progressPoor;
            ProgressBar progressPoor = ViewBindings.findChildViewById(rootView, id);
            if (progressPoor == null) {
                break missingId;
            }

            id = R.id.rbProductRating;
            RatingBar rbProductRating = ViewBindings.findChildViewById(rootView, id);
            if (rbProductRating == null) {
                break missingId;
            }

            id = R.id.rlMainRating;
            RelativeLayout rlMainRating = ViewBindings.findChildViewById(rootView, id);
            if (rlMainRating == null) {
                break missingId;
            }

            // The RecyclerView is only located here; no adapter or layout manager is set, so the
            // caller must configure it before it shows items.
            id = R.id.rvReviews;
            RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
            if (rvReviews == null) {
                break missingId;
            }

            id = R.id.tvAverageCount;
            TextView tvAverageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageCount == null) {
                break missingId;
            }

            id = R.id.tvAverageLabel;
            TextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageLabel == null) {
                break missingId;
            }

            id = R.id.tvBelowAverageCount;
            TextView tvBelowAverageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBelowAverageCount == null) {
                break missingId;
            }

            id = R.id.tvBelowAverageLabel;
            TextView tvBelowAverageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBelowAverageLabel == null) {
                break missingId;
            }

            id = R.id.tvExcellentCount;
            TextView tvExcellentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvExcellentCount == null) {
                break missingId;
            }

            id = R.id.tvExcellentLabel;
            TextView tvExcellentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvExcellentLabel == null) {
                break missingId;
            }

            // Example: if the layout lacks tvGoodCount, the nineteen earlier lookups succeed, id
            // holds R.id.tvGoodCount when the break runs, and the views already found are dropped
            // without a binding being returned.
            id = R.id.tvGoodCount;
            TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodCount == null) {
                break missingId;
            }

            id = R.id.tvGoodLabel;
            TextView tvGoodLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodLabel == null) {
                break missingId;
            }

            id = R.id.tvPoorCount;
            TextView tvPoorCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPoorCount == null) {
                break missingId;
            }

            id = R.id.tvPoorLabel;
            TextView tvPoorLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPoorLabel == null) {
                break missingId;
            }

            id = R.id.tvReviews;
            TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
            if (tvReviews == null) {
                break missingId;
            }

            // This is the last check; reaching the return below means all twenty-five children
            // were found.
            id = R.id.tvTotalRating;
            TextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRating == null) {
                break missingId;
            }

            // The root cast is the only step left unchecked; it throws ClassCastException if the
            // root is not a FrameLayout.
            return new FragmentReviewsBinding((FrameLayout) rootView, amsTitleBar, clRatingGraph,
                    leftGuide, llWriteReview, progressAverage, progressBar, progressBelowAverage,
                    progressExcellent, progressGood, progressPoor, rbProductRating, rlMainRating,
                    rvReviews, tvAverageCount, tvAverageLabel, tvBelowAverageCount,
                    tvBelowAverageLabel, tvExcellentCount, tvExcellentLabel, tvGoodCount,
                    tvGoodLabel, tvPoorCount, tvPoorLabel, tvReviews, tvTotalRating);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message; if the id is unknown to the root's resources, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null keeps the @NonNull promise made by bind and by
        // both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
