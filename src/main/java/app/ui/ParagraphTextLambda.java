/*
 * Emits a text composable bound to a MutableState<String>, colored by the fragment's secondary
 * color, with medium weight and the paragraph font or the default family. invoke takes the
 * composer and a flags integer. It draws the text, wrapped in a trace event when tracing is on,
 * unless the flags and composer allow the group to be skipped.
 */
package app.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.obvomex.baselibrary.utils.AMSFontUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParagraphTextLambda implements Function2 {
    public ParagraphTextLambda(BillingDetailsFragment obj, MutableState<String> mutableState) {
        this.state = obj;
        textState = mutableState;
    }

    public final BillingDetailsFragment state;
    /**
     * Holds the displayed string; a new value written here changes what the next composition
     * shows.
     */
    public final MutableState<String> textState;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping needs both conditions: masked flags of 2 and a composer that reports skipping.
        // If either fails, the text is drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(631128269, ((Number) obj2).intValue(), -1, "app.shopdemo.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:797)");
            }

            FontFamily paragraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // Only the text, color, weight and font are supplied here; the other arguments stay at
            // null, zero or false.
            MangledCompose.Text__4IGK_g(
                    textState.getValue(),
                    null,
                    state.getSecondaryColor(),
                    0,
                    null,
                    FontWeight.Companion.getMedium(),
                    paragraphFont == null
                            ? FontFamily.Companion.getDefault()
                            : paragraphFont,
                    0,
                    null,
                    null,
                    0,
                    0, false,
                    0,
                    0,
                    null,
                    null, composer,
                    196608, 0, 130970);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the earlier output of this group in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
