/*
 * Writes the added and removed bookmark ids to the owner's repository in a single updateBookmarks
 * call.
 */
package app.viewmodels

class SaveListsCoroutine(private val owner: PostViewModel2, private val addedPosts: ArrayList<LastPostModel>, private val removedPosts: ArrayList<LastPostModel>) {
    suspend fun run() {
        owner.repository.updateBookmarks(ArrayList<Any?>(addedPosts), ArrayList<Any?>(removedPosts))
    }
}
