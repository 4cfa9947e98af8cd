/*
 * Produces one composable text element from a MutableState<String>, styled with the fragment's
 * secondary color, medium weight and the paragraph font, with the default family as fallback. The
 * composer and changed flags come through invoke. The body is skipped when permitted; otherwise
 * the text is emitted, traced only while a trace is in progress.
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

public final class TitleTextLambda implements Function2 {
    public TitleTextLambda(BillingDetailsFragment obj, MutableState<String> mutableState) {
        this.state = obj;
        textState = mutableState;
    }

    /**
     * The fragment consulted for getSecondaryColor each time the text is drawn.
     */
    public final BillingDetailsFragment state;
    public final MutableState<String> textState;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For flags 10, masking gives 2, so a skipping composer jumps past this body.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1889933943, ((Number) obj2).intValue(), -1, "app.shopdemo.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:355)");
            }

            // Read fresh on each draw; null means FontFamily.Default is passed.
            FontFamily paragraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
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
                    null,composer,
                    196608, 0, 130970);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skips to the group end, reusing the text emitted before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
