/*
 * Composable bodies that render the reviews screen through fragment.CreateUi. Each call passes the
 * captured review data plus the fragment's current review list and requested flag. Mode 0 also
 * passes the fragment's refreshing flag, while the other mode passes false with 48 as changed
 * flags. Each mode remembers a ProductDetailsNavLambda action built from the fragment, using code
 * 1 or 2. That action object is reused across recompositions until the fragment instance changes.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.obrilix.android.network.models.reviewRating.ReviewRatingData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewsComposable implements Function2 {
  public final int mode;
  public final ReviewsFragmentNew fragment;
  public final ReviewRatingData reviewData;

  public ReviewsComposable(ReviewsFragmentNew reviewsFragmentNew, ReviewRatingData reviewRatingData, int i) {
    this.mode = i;
    this.fragment = reviewsFragmentNew;
    this.reviewData = reviewRatingData;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.mode) {
      case 0:
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Low changed bits equal to 2 together with a skipping composer mean nothing needs
        // redrawing, so the whole group is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(250286640, intValue, -1, "app.obrilix.android.ui.fragments.ReviewsFragmentNew.onViewCreated.<anonymous>.<anonymous> (ReviewsFragmentNew.kt:187)");
          }
          ReviewsFragmentNew reviewsFragmentNew = this.fragment;
          // These values are read each time the block runs, so CreateUi receives the fragment's
          // state at that moment.
          boolean refreshing = reviewsFragmentNew.getReviewsRefreshing();
          List reviews = reviewsFragmentNew.getReviews();
          boolean requested = reviewsFragmentNew.getReviewsRequested();
          // The replaceable group gives the remembered action a fixed slot position, and
          // endReplaceableGroup must follow before CreateUi is called.
          composer.startReplaceableGroup(-1357895177);
          boolean changedInstance = composer.changedInstance(reviewsFragmentNew);
          Object rememberedValue = composer.rememberedValue();
          // Builds a new action on first composition, when the slot holds Empty, or when the
          // fragment reference has changed. Otherwise the stored action is reused, which keeps
          // CreateUi's action argument the same object.
          if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ProductDetailsNavLambda(reviewsFragmentNew, 1);
            composer.updateRememberedValue(rememberedValue);
          }
          Function0 action = (Function0) rememberedValue;
          composer.endReplaceableGroup();
          // Passes 0 as the changed flags, so CreateUi compares every argument itself.
          this.fragment.CreateUi(this.reviewData, refreshing, reviews, requested, action, composer, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
          composer2.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1144649431, intValue2, -1, "app.obrilix.android.ui.fragments.ReviewsFragmentNew.onViewCreated.<anonymous>.<anonymous>.<anonymous> (ReviewsFragmentNew.kt:211)");
          }
          ReviewsFragmentNew reviewsFragmentNew2 = this.fragment;
          List reviews2 = reviewsFragmentNew2.getReviews();
          boolean requested2 = reviewsFragmentNew2.getReviewsRequested();
          composer2.startReplaceableGroup(608319358);
          boolean changedInstance2 = composer2.changedInstance(reviewsFragmentNew2);
          Object rememberedValue2 = composer2.rememberedValue();
          if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Built with code 2, whereas mode 0 uses code 1, under a separate group key.
            rememberedValue2 = new ProductDetailsNavLambda(reviewsFragmentNew2, 2);
            composer2.updateRememberedValue(rememberedValue2);
          }
          Function0 action2 = (Function0) rememberedValue2;
          composer2.endReplaceableGroup();
          // Refreshing is fixed at false in this mode, and the changed flags are 48 rather than 0.
          this.fragment.CreateUi(this.reviewData, false, reviews2, requested2, action2, composer2, 48);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return Unit.INSTANCE;
    }
  }
}
