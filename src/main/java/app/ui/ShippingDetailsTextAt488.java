/*
 * Draws one text element as a composable lambda owned by a ShippingDetailsFragment. It reads the
 * current string from the shared MutableState and hands it to MangledCompose.Text__4IGK_g,
 * together with the owner's secondary color, a medium font weight and the review-screen font
 * family. Because the string is read during composition, a change to textState makes Compose run
 * this lambda again.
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

public final class ShippingDetailsTextAt488 implements Function2 {

    public final ShippingDetailsFragment owner;
    public final MutableState textState;

    public ShippingDetailsTextAt488(ShippingDetailsFragment owner, MutableState textState) {
        this.owner = owner;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object localComposer, Object localInt) {
        Composer composer = (Composer) localComposer;
        int changed = ((Number) localInt).intValue();

        // When the low two bits of changed equal 2 and the composer allows skipping, nothing is
        // emitted and the group ends early, so the earlier output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // A trace event is recorded only while tracing is running, so normal runs pay only for
        // this check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1755778108, changed, -1,
                    "app.obrilix.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:488)");
        }

        // The state must hold a String, or the cast throws ClassCastException.
        String textValue = (String) textState.getValue();
        // The font family and weight are looked up on every run rather than cached.
        FontFamily fontFamily = AMSFontUtils.INSTANCE.getReviewScreenFont();
        FontWeight fontWeight = FontWeight.Companion.getMedium();

        MangledCompose.Text__4IGK_g(
                textValue,
                null,
                owner.getSecondaryColor(),
                0L,
                null,
                fontWeight,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196608,
                0,
                130970);

        // Ends the trace span opened above; the early skip return happens before any trace starts,
        // so it needs no end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
