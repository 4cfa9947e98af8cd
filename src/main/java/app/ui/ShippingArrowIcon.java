/*
 * Stateless composable that draws the filled keyboard-arrow-down icon with an empty content
 * description. It is kept as one shared INSTANCE, so every use passes the same object.
 */
package app.ui;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShippingArrowIcon implements Function2 {
  public static final ShippingArrowIcon INSTANCE = new ShippingArrowIcon();

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Number) changedArg).intValue();
    // The block has no inputs of its own, so it skips whenever the low two changed bits are 2 and
    // the composer is skipping.
    if ((intValue & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The trace key and label matter only while a trace is recording. Start and end sit under
      // the same check, so they stay paired.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1240799528, intValue, -1, "app.obrilix.android.ui.fragments.ComposableSingletons$ShippingDetailsFragmentComposeKt.lambda-11.<anonymous> (ShippingDetailsFragmentCompose.kt:817)");
      }
      // The call is the same as KeyboardArrowDownIcon's; only the trace key and label differ.
      MangledCompose.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "", null, 0L, composer, 48, 12);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
