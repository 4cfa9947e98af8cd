/*
 * Action that restores a captured text into a Compose state and sets a companion boolean state to
 * false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ResetTextAndFlagAction implements Function0<kotlin.Unit> {
    public final int variant;
    public final MutableState textState;
    public final String text;
    public final MutableState flagState;

    public ResetTextAndFlagAction(MutableState mutableState, String str, MutableState mutableState2, int i) {
        this.variant = i;
        this.textState = mutableState;
        this.text = str;
        this.flagState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        int i = this.variant;
        String str = this.text;
        MutableState mutableState = this.textState;
        // Both variants do the same two writes, text first and then the flag; readers of either
        // state recompose after the change.
        switch (i) {
            case 0:
                mutableState.setValue(str);
                this.flagState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                mutableState.setValue(str);
                this.flagState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
