/*
 * Applies the result of a bookmark sync for BookmarkFragment. Success clears the view model's
 * pending state and saves the remaining bookmarks. Failure rewrites the stored bookmark id list
 * and refreshes the screen.
 */
package app.ui

import ui.BookmarkFragment

import app.obrilix.android.network.ApiData

// ===== LAMBDA CLASS =====
class BookmarkSyncCallback(val fragment: BookmarkFragment, val ids: ArrayList<Long>, val bookmarks: HashMap<Long, Boolean?>, val kind: Int) : (Boolean) -> Unit  {
    override fun invoke(success: Boolean) {
      if(success) {
        fragment.bookmarkViewModel.clearPending()
        fragment.bookmarkViewModel.resetBookmarkState()
        for(id in ids) bookmarks.remove(id)
        // A copy of the map is saved, so later edits to bookmarks do not change the saved copy.
        ApiData.getInstance().saveBookmarkList(HashMap(bookmarks), fragment.requireContext())
      } else {
          val list = ApiData.getInstance().getBookmarkData(fragment.requireContext())
          // kind 0 drops the ids from the stored bookmarks, other kinds add them back
          if (kind == 0) list.removeAll(ids.toSet()) else list.addAll(ids)
          ApiData.getInstance().setBookmarkData(fragment.requireContext(), list)
          fragment.onRefreshButtonClick()
      };
    }
}
