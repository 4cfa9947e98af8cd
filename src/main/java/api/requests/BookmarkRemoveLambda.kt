/*
 * Removes one post's bookmark through the API, using a request map built for the post type, and
 * returns the API's id list as is.
 */
package api.requests

import java.util.HashMap

internal class BookmarkRemoveLambda(
    private val repository: BookmarkRepository3,
    private val postId: String,
    private val postType: String,
    private val params: HashMap<String, Any>,
) {
    suspend operator fun invoke(): List<Long>? {
        val requestMap = repository.buildRequestMap(postType)
        val response = repository.apiInterface.removeBookmark(postId, requestMap, params)

        val postIds = params["post_ids"] as ArrayList<*>?
        return response
    }
}
