/*
 * Draws a downward-arrow icon tinted with the billing fragment's secondary color as a Compose
 * content callback that takes a Composer and a change mask. It skips drawing when Compose reports
 * nothing changed, and wraps the drawing in trace markers when tracing is on.
 */
package app.ui;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BillingDropdownIconLambda
        implements Function2 {
    public final BillingDetailsFragment state;

    public BillingDropdownIconLambda(BillingDetailsFragment $state) {
        this.state = $state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer $composer = (Composer) object;
        int $changed = ((Number) object2).intValue();
        // Low two mask bits equal to 2 on a skipping composer means the inputs are unchanged: a
        // mask of 6 gives 6 & 3 = 2 and skips, while a mask of 3 gives 3 and draws.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Start and end markers are guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2008653875, $changed, -1, "app.obrilix.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:558)");
            }
            MangledCompose.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "", null, this.state.getSecondaryColor(), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
