/*
 * Restart lambda that re-invokes SlideRatingBar with the captured value, callback and change flags
 * when Compose recomposes that scope.
 */
package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SlideRatingBarRecomposer implements Function2 {
   public final RatingBarComposables content;
   public final float value;
   public final Function1 onValueChange;
   public final int changed;

   public SlideRatingBarRecomposer(RatingBarComposables ratingBarComposables, float value, Function1 onValueChange, int changed) {
      this.content = ratingBarComposables;
      this.value = value;
      this.onValueChange = onValueChange;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The incoming changed argument is ignored. The captured flags, with their lowest bit set,
      // are passed through updateChangedFlags before being forwarded.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      this.content.SlideRatingBar(this.value, this.onValueChange, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
