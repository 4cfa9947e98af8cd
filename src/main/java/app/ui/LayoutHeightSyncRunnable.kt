/*
 * Copies a parent layout's current height onto a compose view as its minimum height: kind 0 uses
 * the cart layout, any other kind the recently added layout.
 */
package app.ui

import com.obvomex.baselibrary.composeview.AmsComposeView

class LayoutHeightSyncRunnable(
    private val view: AmsComposeView,
    private val owner: HomeFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> view.setMinimumHeight(owner.mCartLayoutParent.height)
            else -> view.setMinimumHeight(owner.mRecentlyAddedProductLayoutParent.height)
        }
    }
}
