/*
 * Updates a Boolean MutableState when invoked. Mode 2 flips the current value, while modes 0, 1, 3
 * and any other value set it to false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetBooleanState implements Function0 {
    public final int mode;
    public final MutableState state;

    public ResetBooleanState(MutableState state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;

        switch (this.mode) {
            case 0:
            case 1:
                mutableState = this.state;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 2:
                mutableState = this.state;
                // The state must already hold a non-null Boolean, or unboxing throws a
                // NullPointerException.
                Boolean isProcessing = (Boolean) mutableState.getValue();
                Boolean after = Boolean.valueOf(!isProcessing.booleanValue());

                // Example: true becomes false, and a later call turns it back to true.
                mutableState.setValue(after);
                break;
            case 3:
            default:
                mutableState = this.state;
                mutableState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
