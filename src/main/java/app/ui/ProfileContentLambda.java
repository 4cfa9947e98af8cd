/*
 * Composable content that renders the whole profile screen by delegating to the owner's
 * createProfileView. Compose invokes it with the current Composer and change flags. Each variant
 * checks whether it may skip, brackets the work with optional tracing, and calls createProfileView
 * with zero flags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class ProfileContentLambda implements Function2 {
    public final int variant;
    public final ProfileFragmentCompose owner;

    public ProfileContentLambda(ProfileFragmentCompose profileFragmentCompose, int i) {
        this.variant = i;
        this.owner = profileFragmentCompose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The two variant values differ only in the trace key and label reported while tracing;
        // the rendered content is the same.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips only when the low two bits are 2, meaning nothing changed, and the
                // composer allows skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1147529571, intValue, -1, "app.obrilix.android.ui.fragments.ProfileFragmentCompose.onViewCreated.<anonymous> (ProfileFragmentCompose.kt:181)");
                    }
                    // createProfileView is called with just the composer and a flags value here,
                    // so 0 is passed for its change flags.
                    this.owner.createProfileView(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd keeps the profile output from the last composition instead of
                    // rebuilding it.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(870009990, intValue2, -1, "app.obrilix.android.ui.fragments.ProfileFragmentCompose.onViewCreated.<anonymous>.<anonymous>.<anonymous> (ProfileFragmentCompose.kt:195)");
                    }
                    this.owner.createProfileView(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
