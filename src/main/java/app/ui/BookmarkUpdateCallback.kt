/*
 * Applies the Boolean outcome of a batch bookmark request from BookmarkFragment. Success clears
 * the view model's pending and bookmark state, drops the ids from the shared bookmarks map and
 * saves a copy of it. Failure edits the stored bookmark data and triggers a refresh, with kind
 * deciding whether the ids are removed (0) or added (any other value).
 */
package app.ui

import app.obrilix.android.network.ApiData
import ui.BookmarkFragment
import java.util.ArrayList
import java.util.HashMap

class BookmarkUpdateCallback(
    private val fragment: BookmarkFragment,
    private val ids: ArrayList<Long>,
    private val bookmarks: HashMap<Long, Boolean?>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The result must be a non-null Boolean, otherwise the cast throws before anything
        // changes.
        val success = p1 as Boolean

        when (kind) {
    0 -> {
                if (success) {
                    fragment.bookmarkViewModel.clearPending()
                    fragment.bookmarkViewModel.resetBookmarkState()
                    // Keys missing from the map are skipped, so ids that were never in it or
                    // repeat in the list cause no error.
                    ids.forEach { bookmarks.remove(it) }
                    ApiData.instance.saveBookmarkList(HashMap(bookmarks), fragment.requireContext())
                } else {
                    val bookmarkData = ApiData.instance.getBookmarkData(fragment.requireContext())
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
                    // With any kind other than 0, a failed request appends the ids to the stored
                    // data rather than removing them.
                    bookmarkData.addAll(ids)
                    ApiData.instance.setBookmarkData(fragment.requireContext(), bookmarkData)
                    // Force list refresh
                    fragment.onRefreshButtonClick()
                }
            }
}
    }
}
