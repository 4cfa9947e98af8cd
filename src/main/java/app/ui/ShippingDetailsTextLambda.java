/*
 * Composes a line of text from a string kept in mutable state, styled with the fragment's
 * secondary color, the review screen font and medium weight. Reading the state within this
 * composable subscribes it, so a new value in the state makes Compose run it again. The body
 * matches ShippingDetailsTextAltLambda except for its trace key.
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
 * Both fields are fixed at construction, and the fragment is asked for its color on every run
 * rather than having it cached.
 */
public final class ShippingDetailsTextLambda implements Function2 {
    public final ShippingDetailsFragment styles;
    public final MutableState textState;

    public ShippingDetailsTextLambda(ShippingDetailsFragment shippingDetailsFragment, MutableState mutableState) {
        this.styles = shippingDetailsFragment;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Returning before the trace start keeps every traceEventStart paired with a
        // traceEventEnd.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(656507400, intValue, -1, "app.obrilix.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:635)");
        }
        // Anything other than a String or null in the state fails at this cast.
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
