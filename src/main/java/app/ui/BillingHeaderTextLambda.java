/*
 * Shows the string held in a mutable state as medium-weight text, colored with the billing
 * fragment's secondary color, as a Compose content lambda. The state is read at draw time, which
 * subscribes this slot to it. The font is the shared paragraph font, or the default family when
 * none is set.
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

public final class BillingHeaderTextLambda
        implements Function2 {
    public final BillingDetailsFragment state;
    public final MutableState textState;

    public BillingHeaderTextLambda(BillingDetailsFragment $state, MutableState $textState) {
        this.state = $state;
        this.textState = $textState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer $composer = (Composer) object;
        int $changed = ((Number) object2).intValue();
        // With the low two mask bits at 2 (for example a mask of 2 or 6) and a composer in
        // skipping mode, the earlier output is reused.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(273368266, $changed, -1, "app.obrilix.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:407)");
            }
            // The value is cast to String, so a non-string value in the state throws
            // ClassCastException here.
            String date = (String) this.textState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            FontFamily fontFamilyRoboto = currentParagraphFont == null ? FontFamily.Companion.getDefault() : currentParagraphFont;
            MangledCompose.Text__4IGK_g(date, null, this.state.getSecondaryColor(), 0L, null, FontWeight.Companion.getMedium(), fontFamilyRoboto, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
