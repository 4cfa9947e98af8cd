/*
 * Maps title bar right-button enum ordinals to switch case numbers, filled once when the class
 * initializes.
 */
package app.ui;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public abstract class RightButtonMapping {
    public static final int[] $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType;
    static {
        int[] iArr = new int[AMSTitleBar.RightButtonType.values().length];
        try {
            // If SEARCH is absent at run time, the error is caught and its slot stays 0.
            iArr[AMSTitleBar.RightButtonType.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$obvomex$baselibrary$titlebar$AMSTitleBar$RightButtonType = iArr;
    }
}
