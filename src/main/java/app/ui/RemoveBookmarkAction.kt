/*
 * Removes the post with postId from the bookmark fragment's post view. If removal throws, for
 * example because postId is not numeric, the call ends there. Otherwise an empty posts list shows
 * the empty-bookmark state, and the count is refreshed from the adapter.
 */
package app.ui

import ui.BookmarkFragment

class RemoveBookmarkAction(
    private val fragment: BookmarkFragment,
    private val postId: String,
    private val posts: ArrayList<*>
) {
    suspend fun invoke() {
        try {
            fragment.binding.postView.removeItemById(postId.toLong())
        } catch (e: Exception) {
            return
        }
        try {
            if (posts.isEmpty()) {
                fragment.binding.postView.showEmptyBookmark()
            }
            fragment.binding.postView.refreshCountFromAdapter()
        } catch (_: Exception) {
        }
    }
}
