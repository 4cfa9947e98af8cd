/*
 * Opens the side menu for the pro menu held in menuRef, reading the reference only when invoked so
 * that the latest assigned element is used; that element must be a CustomProMenus.
 */
package app.observers

import app.obrilix.android.network.models.defaultData.CustomProMenus
import app.obrilix.android.ui.activities.HomeActivity
import kotlin.jvm.internal.Ref

class HomeActivityProMenuAction(
    private val activity: HomeActivity,
    private val menuRef: Ref.ObjectRef<out Any>,
    private val which: Int
) : () -> Unit {
    override fun invoke() {
        activity.openSideMenu(
            menuRef.element as CustomProMenus,
            true,
        )
    }
}
