/*
 * Maps each right-button type of the title bar to a case number for switch statements: SEARCH to
 * 1, CART to 2, WISH to 3, and any other value to 0.
 */
package app.ui;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public abstract class RightButtonTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType;

    static {
        int[] iArr = new int[AMSTitleBar.RightButtonType.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is skipped so the
            // other entries still load.
            iArr[AMSTitleBar.RightButtonType.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AMSTitleBar.RightButtonType.CART.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AMSTitleBar.RightButtonType.WISH.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType = iArr;
    }
}
