/*
 * Resets a small form held in Compose state: the name state gets the captured value, the flag
 * state becomes false and the text state is emptied.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetFormAction
        implements Function0<kotlin.Unit> {
    public final int kind;
    public final MutableState nameState;
    public final String value;
    public final MutableState flagState;
    public final MutableState textState;

    public ResetFormAction(MutableState $nameState, String $value, MutableState $flagState, MutableState $textState, int kind) {
        this.kind = kind;
        this.nameState = $nameState;
        this.value = $value;
        this.flagState = $flagState;
        this.textState = $textState;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0: {
                // Each write goes through MutableState, so composables that read these states
                // recompose after the action.
                this.nameState.setValue(this.value);
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue("");
                return Unit.INSTANCE;
            }
            default: {
                // The same three writes run in the same order as kind 0.
                this.nameState.setValue(this.value);
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue("");
                return Unit.INSTANCE;
            }
        }
    }
}
