/*
 * Builds, once at class load, a lookup table from AMSTitleBar.RightButtonType ordinals to small
 * case numbers, so code can branch on a button type through a plain int array.
 */
package app.ui;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public abstract class CartButtonSwitchMap {
    public static final int[] $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType;

    static {
        int[] mapping = new int[AMSTitleBar.RightButtonType.values().length];

        try {
            // CART maps to 1; every other slot keeps the array default of 0, which marks it as
            // unmapped.
            mapping[AMSTitleBar.RightButtonType.CART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }

        $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType = mapping;
    }
}
