/*
 * Builds a suspend lambda that posts a bookmark, then updates the local bookmark flag.
 */
package api.requests

/** Creates a lambda that adds a bookmark. */
fun BookmarkRepository.addBookmarkLambda(
    authToken: String,
    locale: String,
    bookmarkBody: HashMap<String, Any>
) = suspend {
    val addBookmarkResponse = apiInterface.addBookmark(authToken, buildHeaders(locale), bookmarkBody)
    (bookmarkBody["post_ids"] as ArrayList<Int>?)?.let {
        // Skipped if post_ids is absent or there is no DAO; ids are converted to Long.
        dataBase.getCommonDao()?.updateBookmark(ArrayList(it.map { id -> id.toLong() }), 1)
    }
    addBookmarkResponse
}
