/*
 * Lookup table for switching on AMSTitleBar.RightButtonType: SEARCH maps to 1, CART to 2, and
 * every other constant stays 0.
 */
package app.ui;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

// Maps RightButtonType ordinals to switch case numbers
public abstract class RightButtonTypeMappings {
    public static final int[] $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType;

    static {
        // The table is sized from values() so each ordinal has a slot. Each assignment sits in its
        // own try, so a constant absent at run time leaves its slot at 0 instead of failing class
        // initialization.
        int[] is = new int[AMSTitleBar.RightButtonType.values().length];
        try {
            is[AMSTitleBar.RightButtonType.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AMSTitleBar.RightButtonType.CART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType = is;
    }
}
