/*
 * Sends body to addBookmark with language headers; only after that call returns are post_ids, as
 * Longs, passed to updateBookmark with 1.
 */
package api.requests

suspend fun BookmarkRepository2.addBookmarkCoroutine2(
    bookmarkId: String,
    language: String,
    body: HashMap<String, Any>): ArrayList<Any>?{

    val headers = createHeaders(language)
    val response = api.addBookmark(bookmarkId, headers, body) as ArrayList<Any>?

    val postIds = body["post_ids"] as ArrayList<Any>?
    postIds?.let { postsIds ->
        database.getCommonDao()?.updateBookmark(ArrayList(postsIds.map { (it as Number).toLong() }), 1)
    }
    return response
}
