/*
 * Removes bookmarkId through the API, as a suspend function value that returns the response list.
 * The locale picks the headers.
 */
package api.requests

import java.util.ArrayList
import java.util.HashMap

class RemoveBookmarkRequest(
    private val repository: BookmarkRepository2,
    private val bookmarkId: String,
    private val locale: String,
    private val params: HashMap<String, Any?>
) : suspend () -> ArrayList<Any?> {
    override suspend fun invoke(): ArrayList<Any?> {
        // The unchecked cast throws ClassCastException when the response is not an ArrayList, and
        // that failure reaches whoever invokes this.
        val response = repository.api.removeBookmark(bookmarkId, repository.getHeaders(locale), params) as ArrayList<Any?>
        val postIds = params["post_ids"] as ArrayList<*>?
        return response
    }
}
