/*
 * Composable content that draws the filled down-arrow icon tinted with the shipping fragment's
 * secondary color. Compose calls invoke with the current Composer and change flags, and the body
 * either emits the icon or skips its group.
 */
package app.ui;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class ArrowDownIconContent implements Function2 {
    public final ShippingDetailsFragment owner;

    public ArrowDownIconContent(ShippingDetailsFragment shippingDetailsFragment) {
        this.owner = shippingDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean no inputs changed. The icon is skipped only when that holds
        // and the composer allows skipping, in which case skipToGroupEnd keeps the previous
        // output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1873454145, intValue, -1, "app.obrilix.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:532)");
            }
            // The tint is read from the owner on every run that is not skipped, so a new secondary
            // color appears at the next recomposition.
            MangledCompose.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "", null, this.owner.getSecondaryColor(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
