/*
 * Applies a bookmark change to the list received from the server: mode 0 adds termId once, and any
 * other mode removes it. The changed copy is saved through ApiData, stored as the view model's
 * pendingIds and pushed to the post view's adapter, in that order.
 */
package app.ui

import app.obrilix.android.databinding.FragmentPostComposeListBinding
import app.obrilix.android.network.ApiData
import app.viewmodels.PostsViewModel

class BookmarkToggleAction(private val mode: Int, private val termId: String, private val fragment: PostComposeListFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // An unchecked cast, so a non-ArrayList argument throws ClassCastException; both branches
        // edit a copy and leave this list as it was.
        val serverList = p1 as ArrayList<Long>
        when (mode) {
            0 -> {
                val newList = ArrayList<Long>(serverList).apply {
                    val termIdLong = termId.toLong()
                    if (!contains(termIdLong)) add(termIdLong)
                }
                ApiData.getInstance().setBookmarkData(fragment.requireContext(), newList)
                (fragment.viewModel as PostsViewModel).pendingIds = newList
                (fragment.binding as FragmentPostComposeListBinding).postView
                    .refreshAdapterData(newList)
            }

            else -> {
                // Removes only the first matching id, and does nothing if termId is absent; a
                // non-numeric termId throws NumberFormatException.
                val newList = ArrayList<Long>(serverList).apply { remove(termId.toLong()) }
                ApiData.getInstance().setBookmarkData(fragment.requireContext(), newList)
                (fragment.viewModel as PostsViewModel).pendingIds = newList
                (fragment.binding as FragmentPostComposeListBinding).postView
                    .refreshAdapterData(newList)
            }
        }

    }
}
