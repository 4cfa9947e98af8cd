/*
 * Composes a label from a mutable string state, in medium weight and the billing fragment's
 * secondary color. Each run reads the state, picks the current paragraph font or the platform
 * default, and passes these to the text call. The remaining styling arguments are left null, zero
 * or false.
 */
package app.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import com.obvomex.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

public final class BillingLabelTextLambda
        implements Function2 {
    /**
     * Owner fragment, read on each run for its secondary color.
     */
    public final BillingDetailsFragment state;
    public final MutableState textState;

    public BillingLabelTextLambda(BillingDetailsFragment $state, MutableState $textState) {
        this.state = $state;
        this.textState = $textState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer $composer = (Composer) object;
        int $changed = ((Number) object2).intValue();
        // This skip path is taken only when mask & 3 is 2 and Compose allows skipping, so an
        // unchanged slot does no work.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-130939882, $changed, -1, "app.obrilix.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:514)");
            }
            String data = (String) this.textState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // Null means no paragraph font is configured, which selects FontFamily's default.
            FontFamily fontFamilyRoboto = currentParagraphFont == null ? FontFamily.Companion.getDefault() : currentParagraphFont;
            MangledCompose.Text__4IGK_g(data, null, this.state.getSecondaryColor(), 0L, null, FontWeight.Companion.getMedium(), fontFamilyRoboto, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
