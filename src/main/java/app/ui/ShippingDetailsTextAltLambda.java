/*
 * Composes one line of text for a shipping details screen from a string held in mutable state. The
 * fragment supplies the text color, a font utility supplies the review screen font, and the weight
 * is fixed at medium. Because the state is read inside this body, Compose recomposes it whenever
 * that state changes.
 */
package app.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.obvomex.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

/**
 * The fragment is kept only for its secondary color, which is read again on each run.
 */
public final class ShippingDetailsTextAltLambda implements Function2 {
    public final ShippingDetailsFragment styles;
    public final MutableState textState;

    public ShippingDetailsTextAltLambda(ShippingDetailsFragment shippingDetailsFragment, MutableState mutableState) {
        this.styles = shippingDetailsFragment;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped when the flags' low two bits are exactly 2 and the composer allows
        // it, before tracing begins.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1709544167, intValue, -1, "app.obrilix.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:683)");
        }
        // The state value is cast to String, so the state must hold a String or null.
        String str = (String) this.textState.getValue();
        long j = this.styles.getSecondaryColor();
        FontFamily reviewScreenFont = AMSFontUtils.INSTANCE.getReviewScreenFont();
        MangledCompose.Text__4IGK_g(str, null, j, 0L, null, FontWeight.Companion.getMedium(), reviewScreenFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
