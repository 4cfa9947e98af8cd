/*
 * Restart callback for the reviews screen. It reruns the fragment's CreateUi with the exact
 * arguments captured from the earlier call, so Compose can recompose that part alone.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.obrilix.android.network.models.reviewRating.ReviewRatingData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewRatingContentLambda
        implements Function2 {
    public final ReviewsFragmentNew productDetails;
    public final ReviewRatingData reviewRating;
    public final boolean enabled;
    public final List reviews;
    public final boolean expanded;
    public final Function0 onClick;
    /**
     * Change mask from the original call, reused on each restart.
     */
    public final int changedFlags;

    public ReviewRatingContentLambda(ReviewsFragmentNew $this_run, ReviewRatingData $reviewRating, boolean $enabled, List $reviews, boolean $expanded, Function0 $onClick, int $changedFlags) {
        this.productDetails = $this_run;
        this.reviewRating = $reviewRating;
        this.enabled = $enabled;
        this.reviews = $reviews;
        this.expanded = $expanded;
        this.onClick = $onClick;
        this.changedFlags = $changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The lowest bit is set before updateChangedFlags, so a stored mask of 6 becomes 7, which
        // forces CreateUi to run instead of skipping.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments come from the captured fields, not from fresh values.
        this.productDetails.CreateUi(this.reviewRating, this.enabled, this.reviews, this.expanded, this.onClick, composer, $changed);
        return Unit.INSTANCE;
    }
}
