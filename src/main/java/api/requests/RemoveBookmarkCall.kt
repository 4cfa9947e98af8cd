/*
 * Wraps a bookmark removal as a suspend function value that returns the list of ids the server
 * sends back.
 */
package api.requests

import java.util.ArrayList
import java.util.HashMap

class RemoveBookmarkCall(
    private val repository: BookmarkRepository,
    private val token: String,
    private val postId: String,
    private val bookmarkParams: HashMap<String, Any?>
) : suspend () -> ArrayList<Int> {
    override suspend fun invoke(): ArrayList<Int> {
        // postId only feeds buildHeaders, while token and bookmarkParams go straight to
        // removeBookmark.
        val response = repository.apiInterface.removeBookmark(token, repository.buildHeaders(postId), bookmarkParams) as ArrayList<Int>
        val ids = bookmarkParams["post_ids"] as ArrayList<Int>?
        return response
    }
}
