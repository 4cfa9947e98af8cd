/*
 * Reacts to the Boolean result of a bookmark request for a batch of ids started from
 * PostComposeListFragment. When the request succeeded, the view model's pending and bookmark state
 * are cleared, the ids are removed from the bookmarks map passed in, and a copy of that map is
 * persisted. When it failed, the locally stored bookmark data is edited and the list is refreshed,
 * with kind deciding whether the ids are removed from it or added to it.
 */
package app.ui

import app.obrilix.android.network.ApiData
import java.util.ArrayList
import java.util.HashMap

/**
 * Same flow as BookmarkUpdateCallback, but the selection is reset through resetBookmarkState.
 */
class BookmarkSyncCallback2(private val fragment: PostComposeListFragment,
    private val ids: ArrayList<Long>,
    private val bookmarks: HashMap<Long, Boolean?>,
    private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws here, before any state is touched.
        val success = p1 as Boolean

        when (kind) {
    0 -> {
                if (success) {
                    fragment.bookmarkViewModel.clearPending()
                    fragment.bookmarkViewModel.resetBookmarkState()
                    ids.forEach { bookmarks.remove(it) }
                    // The saved map is a copy, so later edits to bookmarks do not reach what was
                    // handed to saveBookmarkList.
                    ApiData.instance.saveBookmarkList(HashMap(bookmarks), fragment.requireContext())
                } else {
                    val bookmarkData = ApiData.instance.getBookmarkData(fragment.requireContext())
                    // Kind 0 takes the ids out of the stored bookmark data when the request
                    // failed.
                    bookmarkData.removeAll(ids)
                    ApiData.instance.setBookmarkData(fragment.requireContext(), bookmarkData)
                    // Force list refresh
                    fragment.onRefreshButtonClick()
                }
            }

    else -> {
                if (success) {
                    fragment.bookmarkViewModel.clearPending()
                    fragment.bookmarkViewModel.resetBookmarkState()
                    ids.forEach { bookmarks.remove(it) }
                    ApiData.instance.saveBookmarkList(HashMap(bookmarks), fragment.requireContext())
                } else {
                    val bookmarkData = ApiData.instance.getBookmarkData(fragment.requireContext())
                    // Any kind other than 0 adds the ids to the stored data instead of removing
                    // them.
                    bookmarkData.addAll(ids)
                    ApiData.instance.setBookmarkData(fragment.requireContext(), bookmarkData)
                    // Force list refresh
                    fragment.onRefreshButtonClick()
                }
            }
}
    }
}
