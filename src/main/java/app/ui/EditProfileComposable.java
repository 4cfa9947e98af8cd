/*
 * Composable body that renders the edit-profile fragment's UI through fragment.CreateUi. The two
 * modes differ only in the trace key and label: one is used for the network-status observer and
 * the other for view creation. Each run skips when nothing changed; otherwise it optionally opens
 * a trace section, draws, and closes the section.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditProfileComposable implements Function2 {
  public final int mode;
  public final EditProfileFragmentCompose fragment;

  public EditProfileComposable(EditProfileFragmentCompose editProfileFragmentCompose, int i) {
    this.mode = i;
    this.fragment = editProfileFragmentCompose;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.mode) {
      case 0:
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two bits of the changed flags equal 2, the parameters are unchanged. If the
        // composer is also skipping, the whole group is skipped and CreateUi is not called.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Trace start and end sit under the same check, so a trace section is never left open.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1520729622, intValue, -1, "app.obrilix.android.ui.fragments.EditProfileFragmentCompose.observeNetworkStatus.<anonymous> (EditProfileFragmentCompose.kt:480)");
          }
          // Passes 0 as the changed flags, so no parameter state is forwarded to CreateUi.
          this.fragment.CreateUi(composer, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
          composer2.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(466693454, intValue2, -1, "app.obrilix.android.ui.fragments.EditProfileFragmentCompose.onViewCreated.<anonymous> (EditProfileFragmentCompose.kt:95)");
          }
          this.fragment.CreateUi(composer2, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return Unit.INSTANCE;
    }
  }
}
