/*
 * Rewrites the stored bookmark list from a server list: mode 0 adds productId if absent, any other
 * mode removes its first occurrence, and the result is saved through ApiData.
 */
package app.ui

import app.obrilix.android.network.ApiData
import ui.BookmarkFragment

class BookmarkListUpdater(
    val productId: String, val owner: BookmarkFragment, val mode: Int
) : Function1<ArrayList<Long>, Unit> {

    override fun invoke(serverList: ArrayList<Long>) {
        when (mode) {
            0 -> {
                // Works on a copy, leaving serverList unchanged; a non-numeric productId throws
                // NumberFormatException.
                val productIds = ArrayList(serverList)
                val id = productId.toLong()
                if (!productIds.contains(id)) productIds.add(id)
                ApiData.getInstance().setBookmarkData(owner.requireContext(), productIds)
            }

            else -> {
                val productIds = ArrayList(serverList)
                productIds.remove(productId.toLong())
                ApiData.getInstance().setBookmarkData(owner.requireContext(), productIds)

            }
        }
    }
}
