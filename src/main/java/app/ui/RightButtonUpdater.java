/*
 * Rebuilds the right-hand buttons of the cart title bar when invoked and ignores its argument.
 * WISH is added when ShopUtils.isInitialized is true, and PROFILE_ICON when showProfileIcon is
 * false, in that order.
 */
package app.ui;

import kotlin.Unit;
import app.obrilix.android.databinding.FragmentCartBinding;
import app.theme.ShopUtils;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RightButtonUpdater implements Function1 {

    public final CartFragment fragment;
    public final boolean showProfileIcon;

    public RightButtonUpdater(CartFragment fragment, boolean showProfileIcon) {
        this.fragment = fragment;
        this.showProfileIcon = showProfileIcon;
    }

    @Override
    public final Object invoke(Object arg) {
        AMSTitleBar titleBar = ((FragmentCartBinding) fragment.getBinding()).amsTitleBar;

        ArrayList<AMSTitleBar.RightButtonType> rightButtons = new ArrayList<>();

        if (ShopUtils.isInitialized) {
            rightButtons.add(AMSTitleBar.RightButtonType.WISH);
        }

        if (!showProfileIcon) {
            rightButtons.add(AMSTitleBar.RightButtonType.PROFILE_ICON);
        }

        // Passes an empty list when neither condition holds, for example when isInitialized is
        // false and showProfileIcon is true.
        titleBar.setRightButton(rightButtons);
        return Unit.INSTANCE;
    }
}
