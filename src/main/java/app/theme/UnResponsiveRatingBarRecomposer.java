/*
 * Restart lambda that re-invokes UnResponsiveRatingBar with the captured index, ratio, size and
 * flags whenever Compose recomposes that scope.
 */
package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class UnResponsiveRatingBarRecomposer implements Function2 {
   public final RatingBarComposables content;
   public final int index;
   public final double ratio;
   public final float size;
   public final int changed;

   public UnResponsiveRatingBarRecomposer(RatingBarComposables ratingBarComposables, int index, double ratio, float size, int changed) {
      this.content = ratingBarComposables;
      this.index = index;
      this.ratio = ratio;
      this.size = size;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The flags come from the value captured at construction with its lowest bit set, and the
      // composer's changed argument is ignored.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      this.content.UnResponsiveRatingBar(this.index, this.ratio, this.size, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
