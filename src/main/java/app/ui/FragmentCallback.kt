/*
 * Callback for a BookmarkFragment whose action depends on kind: 0 flags a reload, 1 runs the
 * refresh handler, and any other kind stores the received ID list as bookmark data.
 */
package app.ui

import ui.BookmarkFragment

import app.obrilix.android.network.ApiData

class FragmentCallback(
    private val owner: BookmarkFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
            // Only a Boolean true sets the flag; null, false or other values leave it unchanged.
            if (it == true) {
                owner.reloadOnShow = true
            }
            }
            1 -> {
            // Handle refresh button click
            owner.onRefreshButtonClick()
            }
            2 -> {
                ApiData.getInstance()
                    .setBookmarkData(owner.requireContext(), it as ArrayList<Long>)
            }
            else -> {
                ApiData.getInstance()
                    .setBookmarkData(owner.requireContext(), it as ArrayList<Long>)
            }
        }

    }
}
