/*
 * Composable content that shows a string state in the review screen font, in medium weight and in
 * the shipping fragment's secondary color. Compose calls invoke with the Composer and change
 * flags, and the body draws the text or skips its group.
 */
package app.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontWeight;

import com.obvomex.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

public final class ReviewScreenTextContent implements Function2 {
    public final ShippingDetailsFragment owner;
    public final MutableState textState;

    public ReviewScreenTextContent(ShippingDetailsFragment shippingDetailsFragment, MutableState mutableState) {
        this.owner = shippingDetailsFragment;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The group is skipped only when the low two bits are 2, signalling unchanged inputs, and
        // the composer is able to skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-396529367, intValue, -1, "app.obrilix.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:587)");
            }
            // Reading textState here subscribes this scope, so a later write of a new string
            // recomposes the text.
            String str = (String) this.textState.getValue();
            AMSFontUtils aMSFontUtils = AMSFontUtils.INSTANCE;
            // The font from getReviewScreenFont is passed as returned, with no fallback applied
            // here.
            MangledCompose.Text__4IGK_g(str, null, this.owner.getSecondaryColor(), 0L, null, FontWeight.Companion.getMedium(), aMSFontUtils.getReviewScreenFont(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
