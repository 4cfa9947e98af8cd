/*
 * Receives the server's bookmark id list, copies it, then adds this item's id when action is 0 or
 * removes it for any other action, and saves the copy through ApiData. The incoming list itself is
 * never modified.
 */
package app.ui

import android.content.Context

import app.obrilix.android.network.ApiData

import kotlin.jvm.functions.Function1

class BookmarkUpdater(
    private val itemId: String,
    private val fragment: PostDetailFragment,
    private val action: Int,
) : Function1<ArrayList<Long?>, Unit> {

    override fun invoke(serverList: ArrayList<Long?>) {
        when (action) {
            0 -> {
                // ADD BOOKMARK
                val updatedList = ArrayList(serverList)
                // Adds only if absent, so ids stay unique: [3, 7] with id 7 stays [3, 7].
                val id = itemId.toLong()

                if (!updatedList.contains(id)) {
                    updatedList.add(id)
                }

                val context: Context = fragment.requireContext()
                ApiData.getInstance().setBookmarkData(
                    context,
                    updatedList
                )
            }

            else -> {
                // REMOVE BOOKMARK
                val updatedList = ArrayList(serverList)
                // Removes by value, and only the first match.
                updatedList.remove(itemId.toLong())

                val context: Context = fragment.requireContext()
                ApiData.getInstance().setBookmarkData(
                    context,
                    updatedList
                )
            }
        }
    }
}
