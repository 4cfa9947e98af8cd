/*
 * Drag handler for a five-step rating bar. It turns the pointer's horizontal position into a step,
 * stores the step in shared Compose state and reports it through onStepChanged only when it
 * differs from the current value.
 */
package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import app.ui.MangledCompose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingPointerHandler implements Function2 {
   public final float stepWidth;
   public final Function1 onStepChanged;
   public final MutableState selectedState;

   public RatingPointerHandler(float stepWidth, Function1 onStepChanged, MutableState selectedState) {
      this.stepWidth = stepWidth;
      this.onStepChanged = onStepChanged;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke(Object changeArg, Object dragAmount) {
      PointerInputChange change = (PointerInputChange)changeArg;
      // Maps the pointer's x position to a step between 1 and 5
      int step = kotlin.ranges.RangesKt.coerceIn(1 + (int)(MangledCompose.Offset_getX_impl(MangledCompose.getPosition_F1C5BW0(change)) / this.stepWidth), 1, 5);
      // With stepWidth 40, x = 95 gives 95/40 = 2.375, then 2, plus 1 = step 3. x = -10 truncates
      // to 0 and rises to 1, and x = 500 gives 13, capped at 5.
      MutableState selectedState = this.selectedState;
      // selectedState must hold a Number. Skipping equal steps stops repeated callbacks while the
      // pointer moves within one step.
      if (step != ((Number)selectedState.getValue()).intValue()) {
         selectedState.setValue(step);
         Integer stepValue = step;
         this.onStepChanged.invoke(stepValue);
      }
      return Unit.INSTANCE;
   }
}
