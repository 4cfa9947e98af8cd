/*
 * Flips a Boolean MutableState only when the list held in another MutableState is non-null and
 * non-empty. Every mode value takes this same path.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ToggleIfNotEmpty implements Function0 {
    public final int mode;
    public final MutableState listState;
    public final MutableState toggleState;

    public ToggleIfNotEmpty(MutableState listState, MutableState toggleState, int i) {
        this.mode = i;
        this.listState = listState;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
            default: {
                Collection localList = (List) this.listState.getValue();
                // Example: with the list [a] and the toggle false, the toggle becomes true; with
                // an empty or null list the toggle stays unchanged.
                if (localList != null && !localList.isEmpty()) {
                    MutableState target = this.toggleState;
                    // The toggle state must hold a non-null Boolean, or unboxing throws a
                    // NullPointerException.
                    Boolean bool = (Boolean) target.getValue();
                    target.setValue(Boolean.valueOf(!bool.booleanValue()));
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
