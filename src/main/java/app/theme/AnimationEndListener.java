/*
 * Animation listener that runs the onEnd callback when an animation finishes. Start and repeat
 * events are ignored for every type.
 */
package app.theme;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

import app.ui.ProductDetailsActions;

public final class AnimationEndListener implements Animation.AnimationListener {
   public final int type;
   public final Function0 onEnd;

   public AnimationEndListener(Function0 onEnd, int type) {
      this.type = type;
      this.onEnd = onEnd;
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      switch (this.type) {
         case 0:
            return;
         default:
            return;
      }
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // Both branches behave the same, so type does not change the result. onEnd must be a
      // ProductDetailsActions, or the cast throws ClassCastException.
      switch (this.type) {
         case 0:
            ((ProductDetailsActions)this.onEnd).invoke();
            return;
         default:
            ((ProductDetailsActions)this.onEnd).invoke();
            return;
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
      switch (this.type) {
         case 0:
            return;
         default:
            return;
      }
   }
}
