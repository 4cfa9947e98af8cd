/*
 * Rebuilds the screen of the selected bottom tab when mode is 0, and otherwise opens an extra menu
 * item. In mode 0 the tab's menu item type picks one setup path on the activity, and the extended
 * fab found for the tab supplies the click listener and the isMyAccount flag. The task reposts
 * itself to the home container while the tab's fragment is not yet attached, carrying the retry
 * count in attempt.
 */
package app.observers

import androidx.room.k_2
import app.obrilix.android.ui.activities.HomeActivity

class HomeActivityPostTask(
    private val activity: HomeActivity,
    private val attempt: Int,
    private val mode: Int
) : Runnable {
    override fun run() {
        val home = activity
        when (mode) {
            0 -> {
                // A null default position falls back to tab 0; a position with no menu item leaves
                // the screen untouched.
                val selectedPosition: Int = home.defaultPosition ?: 0
                val mExtendFragment = home.mBinding.homeContainer.getCurrentFragment(selectedPosition)
                val menuItem = home.bottomMenuItemsById[selectedPosition]
                if (menuItem != null) {
                    val fragment = home.getExtendedFab(selectedPosition)
                    // isMyAccount is true exactly when the tab has no extended fab, and in that
                    // case the listener below is also null.
                    val isMyAccount = home.getExtendedFab(selectedPosition) == null
                    val extendedFabClickListener = when (fragment) {
                        is ExtendedFabPage -> ExtendedFabPageClick(home, fragment, 1)
                        is ExtendedFabList -> ExtendedFabListClick(home, fragment, 1)
                        null -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Retry later while the fragment is not attached yet, at most five times
                    if (mExtendFragment != null && !mExtendFragment.isAdded) {
                        if (attempt < 5) {
                            home.mBinding.homeContainer.post(HomeActivityPostTask(home, attempt + 1, 0))
                            return
                        }
                    }
                    // Checks run in order: static type, built-in type, then the menu link; a
                    // non-empty link wins over the list and detail checks.
                    if (home.isStaticItemType(menuItem.item_type)) {
                        home.setupStaticScreen(
                            mExtendFragment,
                            isMyAccount,
                            extendedFabClickListener,
                            { k_2(8).invoke() }
                        )
                    } else {
                        if (home.isBuiltInItemType(menuItem.item_type)) {
                            home.setupBuiltInScreen(
                                menuItem.item_type,
                                mExtendFragment,
                                isMyAccount,
                                extendedFabClickListener,
                                { k_2(8).invoke() }
                            )
                        } else {
                            val menuLink: String? = home.getMenuLink(menuItem)
                            if (menuLink.isNullOrEmpty()) {
                                // A menu without a link that is neither a list nor a detail menu
                                // gets no setup.
                                if (home.isListMenu(menuItem)) {
                                    home.setupListScreen(
                                        menuItem,
                                        mExtendFragment,
                                        isMyAccount,
                                        extendedFabClickListener,
                                        { k_2(8).invoke() }
                                    )
                                } else {
                                    if (home.isDetailMenu(menuItem)) {
                                        home.setupDetailScreen(
                                            menuItem,
                                            mExtendFragment,
                                            isMyAccount,
                                            extendedFabClickListener,
                                            { k_2(8).invoke() }
                                        )
                                    }
                                }
                            } else {
                                home.setupLinkScreen(
                                    menuLink,
                                    mExtendFragment,
                                    isMyAccount,
                                    extendedFabClickListener,
                                    { k_2(8).invoke() }
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Here attempt is an index into extraMenuItems, not a retry count, and it is also
                // passed on as the item's position.
                val extraMenu = home.extraMenuItems[attempt]
                home.openExtraMenu(extraMenu, attempt)
            }
        }
    }
}
