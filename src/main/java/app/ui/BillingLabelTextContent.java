/*
 * Composable content that shows a billing label from a string state, in medium weight, in the
 * current paragraph font and in the billing fragment's secondary color. Compose calls invoke with
 * the Composer and change flags, and the body either draws the text or skips its group.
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

public final class BillingLabelTextContent implements Function2 {
    public final BillingDetailsFragment owner;
    public final MutableState textState;

    public BillingLabelTextContent(BillingDetailsFragment billingDetailsFragment, MutableState mutableState) {
        this.owner = billingDetailsFragment;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping happens only when the low two bits are 2, meaning nothing changed, and the
        // composer reports it can skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1826659699, intValue, -1, "app.obrilix.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:708)");
            }
            // Reading textState inside the composable subscribes this scope to it, so writing a
            // new string later recomposes the text.
            String str = (String) this.textState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // A null paragraph font falls back to FontFamily.Default, so the text always gets a
            // family; weight and color are fixed per call.
            MangledCompose.Text__4IGK_g(str, null, this.owner.getSecondaryColor(), 0L, null, FontWeight.Companion.getMedium(), currentParagraphFont == null ? FontFamily.Companion.getDefault() : currentParagraphFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
