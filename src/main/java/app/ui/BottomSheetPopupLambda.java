/*
 * Restarts one popup composable of a bottom sheet fragment when Compose asks to recompose its
 * scope. The host fragment, the changed flags of the first call and a variant number are fixed at
 * construction. invoke takes the composer, reads and drops its own int argument, and forwards the
 * stored flags with bit 0 set to the host method that the variant picks. The variant numbers here
 * follow their own order and do not match the screen keys that FragmentComposeLambda reads.
 */
package app.ui;

import ui.BottomSheetCommonFragment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

// Recomposes one of the bottom sheet popups, chosen by variant
public final class BottomSheetPopupLambda implements Function2 {
    public final int variant;
    public final BottomSheetCommonFragment2 host;
    public final int changedFlags;

    /**
     * Parameters arrive as host, flags, variant, but the fields are assigned variant first, so
     * callers must pass the variant last.
     */
    public BottomSheetPopupLambda(BottomSheetCommonFragment2 host, int changedFlags, int variant) {
        this.variant = variant;
        this.host = host;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing in 1 sets bit 0 of the stored flags before updateChangedFlags adjusts
                // them, so stored flags of 0 become 1 and 6 become 7. Every branch repeats this
                // step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.host.displayExitPopup(composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.host.displayNotificationPopup(composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.host.displayDeleteAccount(composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.host.displayLanguageChangePopup(composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            // Any variant outside 0 to 3, negatives included, lands here and shows the logout
            // popup.
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.host.displayLogout(composer, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
        }
    }
}
