// Stand-in for the vendor UI library (com.obvomex.baselibrary): callbacks of AMSTitleBar. Java with default
// methods, so that implementors override only what they need and may declare parameters nullable or not.
package com.obvomex.baselibrary.titlebar;

public interface AMSTitleBarListener {
    default void onLeftButtonClick(AMSTitleBar.LeftButtonType leftButton) {}
    default void onRightButtonClick(AMSTitleBar.RightButtonType rightButton) {}
    default void onSearchBarClicked() {}
    default void onSearchClearClicked() {}
    default void onSearchFinished(String text) {}
    default void onClickLeftIcon() {}
    default void onClickRightIcon() {}
    default void onImageLoaded(boolean status) {}
}
