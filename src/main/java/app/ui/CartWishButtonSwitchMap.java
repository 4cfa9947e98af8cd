/*
 * Builds, at class load, a table from AMSTitleBar.RightButtonType ordinals to case numbers: CART
 * gives 1, WISH gives 2, and any other type reads 0.
 */
package app.ui;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public abstract class CartWishButtonSwitchMap {
    public static final int[] $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType;

    static {
        int[] mapping = new int[AMSTitleBar.RightButtonType.values().length];

        try {
            mapping[AMSTitleBar.RightButtonType.CART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }

        // Each constant has its own try, so a missing WISH cannot undo the CART entry that is
        // already written.
        try {
            mapping[AMSTitleBar.RightButtonType.WISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }

        $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType = mapping;
    }
}
