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
        val d = fragment
        val e = ids
        val f = bookmarks
        val g = p1
        val success = g as Boolean

        when (kind) {
    0 -> {
                if (success) {
                    d.bookmarkViewModel.clearPending()
                    d.bookmarkViewModel.resetBookmarkState()
                    e.forEach { f.remove(it) }
                    ApiData.instance.saveBookmarkList(HashMap(f), d.requireContext())
                } else {
                    val bookmarkData = ApiData.instance.getBookmarkData(d.requireContext())
                    // Kind 0 removes the ids from stored bookmarks on failure; other kinds add
                    // them back.
                    bookmarkData.removeAll(e)
                    ApiData.instance.setBookmarkData(d.requireContext(), bookmarkData)
                    // Force list refresh
                    d.onRefreshButtonClick()
                }
            }

    else -> {
                if (success) {
                    d.bookmarkViewModel.clearPending()
                    d.bookmarkViewModel.resetBookmarkState()
                    // The caller's map is changed in place; the saved copy is taken after the
                    // removal.
                    e.forEach { f.remove(it) }
                    ApiData.instance.saveBookmarkList(HashMap(f), d.requireContext())
                } else {
                    val bookmarkData = ApiData.instance.getBookmarkData(d.requireContext())
                    bookmarkData.addAll(e)
                    ApiData.instance.setBookmarkData(d.requireContext(), bookmarkData)
                    // Force list refresh
                    d.onRefreshButtonClick()
                }
            }
}
    }
}
