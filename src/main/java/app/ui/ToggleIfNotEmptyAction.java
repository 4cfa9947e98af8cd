/*
 * Click action that flips a boolean expanded state, but only when there are items to show.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ToggleIfNotEmptyAction implements Function0 {
    public final int variant;
    public final MutableState expandedState;
    public final ArrayList items;

    public ToggleIfNotEmptyAction(ArrayList arrayList, MutableState mutableState, int i) {
        this.variant = i;
        this.items = arrayList;
        this.expandedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both variant values run the same check and toggle.
        switch (this.variant) {
            case 0:
                ArrayList arrayList = this.items;
                // A null or empty list leaves the state untouched, so a section with no items
                // never opens.
                if (arrayList != null && !arrayList.isEmpty()) {
                    MutableState mutableState = this.expandedState;
                    // Reads the current Boolean and writes its negation, so true becomes false and
                    // false becomes true; the state must hold a Boolean or the cast fails.
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                }
                return kotlin.Unit.INSTANCE;
            default:
                ArrayList arrayList2 = this.items;
                if (arrayList2 != null && !arrayList2.isEmpty()) {
                    MutableState mutableState2 = this.expandedState;
                    mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
