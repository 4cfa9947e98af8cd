/*
 * Composable text for the edit-profile screen that reads its string from a MutableState, so a
 * write to that state recomposes this block. The text is drawn in the fragment's secondary colour
 * with medium weight. It uses the current paragraph font, or the review screen font when no
 * paragraph font is set.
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

public final class EditProfileTextComposable implements Function2 {
  public final EditProfileFragmentCompose fragment;
  public final MutableState textState;

  public EditProfileTextComposable(EditProfileFragmentCompose editProfileFragmentCompose, MutableState mutableState) {
    this.fragment = editProfileFragmentCompose;
    this.textState = mutableState;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Number) changedArg).intValue();
    if ((intValue & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1883300844, intValue, -1, "app.obrilix.android.ui.fragments.EditProfileFragmentCompose.CreateUi.<anonymous>.<anonymous>.<anonymous> (EditProfileFragmentCompose.kt:348)");
      }
      // Reading getValue during composition subscribes this scope to textState. Later writes to it
      // schedule this block to run again.
      String text = (String) this.textState.getValue();
      long color = this.fragment.getSecondaryColor();
      AMSFontUtils fontUtils = AMSFontUtils.INSTANCE;
      FontFamily currentParagraphFont = fontUtils.getCurrentParagraphFont();
      // The review screen font is used only when getCurrentParagraphFont returns null; a non-null
      // paragraph font always wins.
      if (currentParagraphFont == null) {
        currentParagraphFont = fontUtils.getReviewScreenFont();
      }
      // Only the text, colour, FontWeight medium and the chosen font family are supplied here. The
      // zero and null arguments are left to the callee, together with the trailing integer flags.
      MangledCompose.Text__4IGK_g(text, null, color, 0L, null, FontWeight.Companion.getMedium(), currentParagraphFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
