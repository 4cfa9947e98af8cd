/*
 * Sends an add-bookmark request with headers built for the given API version, then marks the same
 * posts as bookmarked (flag 1) in the local database and returns the server's list unchanged. The
 * second overload does the same but skips the local step when its database is null.
 */
package api.requests

import java.util.ArrayList
import java.util.HashMap

suspend fun addBookmarkCoroutine(
    repository: BookmarkRepository,
    languageCode: String,
    apiVersion: String,
    data: HashMap<String, Any>
): ArrayList<Long>? {
    val response =
        repository.apiInterface.addBookmark(languageCode, repository.buildHeaders(apiVersion), data)

    // Mark the bookmarked posts locally as well
    val postIds = data["post_ids"] as ArrayList<*>?
    if (postIds != null) {
        repository.dataBase.getCommonDao()?.updateBookmark(ArrayList(postIds.map { (it as Number).toLong() }), 1)
    }

    return response
}

/** The same request for the post lists' repository, whose database may be missing. */
suspend fun addBookmarkCoroutine(
    repository: BookmarkRepository3,
    languageCode: String,
    apiVersion: String,
    data: HashMap<String, Any>
): ArrayList<Long>? {
    val response =
        repository.apiInterface.addBookmark(languageCode, repository.buildHeaders(apiVersion), data)
    val postIds = data["post_ids"] as ArrayList<*>?
    if (postIds != null) {
        repository.database?.getCommonDao()?.updateBookmark(ArrayList(postIds.map { (it as Number).toLong() }), 1)
    }
    return response
}
