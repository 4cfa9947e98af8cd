/*
 * Shows the value of a mutable string state as medium-weight text in the edit-profile screen's
 * secondary color, inside a Compose slot. It tries the shared paragraph font first. When that is
 * null, it uses the review-screen font from the same utility.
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

public final class EditProfileTextLambda
        implements Function2 {
    public final EditProfileFragmentCompose state;
    public final MutableState textState;

    public EditProfileTextLambda(EditProfileFragmentCompose $state, MutableState $textState) {
        this.state = $state;
        this.textState = $textState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer $composer = (Composer) object;
        int $changed = ((Number) object2).intValue();
        // Unchanged inputs (mask & 3 == 2) on a skipping composer keep the previous output and
        // skip the text call.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1647131021, $changed, -1, "app.obrilix.android.ui.fragments.EditProfileFragmentCompose.CreateUi.<anonymous>.<anonymous>.<anonymous> (EditProfileFragmentCompose.kt:270)");
            }
            String date = (String) this.textState.getValue();
            AMSFontUtils currentParagraphFont = AMSFontUtils.INSTANCE;
            FontFamily fontFamilyRoboto = currentParagraphFont.getCurrentParagraphFont();
            // A null paragraph font selects the review-screen font, and whatever that getter
            // returns is passed to the text call as is.
            if (fontFamilyRoboto == null) {
                fontFamilyRoboto = currentParagraphFont.getReviewScreenFont();
            }
            // Text, color, weight and the chosen font are the only styled arguments; the rest are
            // null, zero or false.
            MangledCompose.Text__4IGK_g(date, null, this.state.getSecondaryColor(), 0L, null, FontWeight.Companion.getMedium(), fontFamilyRoboto, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
