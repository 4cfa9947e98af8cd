/*
 * Stateless composable that draws the filled keyboard-arrow-down icon with an empty content
 * description. One shared INSTANCE is kept, and ComposeLambdaCatalog.lambda13 wraps it.
 */
package app.ui;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyboardArrowDownIcon implements Function2 {
  public static final KeyboardArrowDownIcon INSTANCE = new KeyboardArrowDownIcon();

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Number) changedArg).intValue();
    // The icon has no inputs that could change. It therefore skips the whole group whenever the
    // low two changed bits equal 2 and the composer allows skipping.
    if ((intValue & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-508606038, intValue, -1, "app.obrilix.android.ui.fragments.ComposableSingletons$BillingDetailsFragmentComposeKt.lambda-13.<anonymous> (BillingDetailsFragmentCompose.kt:840)");
      }
      // Passes an empty string as the content description, with null and 0L for the remaining
      // slots. The trailing integers are the call's flag arguments.
      MangledCompose.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "", null, 0L, composer, 48, 12);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
