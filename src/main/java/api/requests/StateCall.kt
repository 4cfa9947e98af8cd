package api.requests

/**
 * Removes the bookmarks in params["post_ids"] at url, then clears their flag locally; the
 * counterpart of addBookmarkLambda.
 */
class StateCall(
    private val url: String,
    private val params: HashMap<String, Any?>,
    private val repository: BookmarkRepository
) : suspend () -> ArrayList<Long>? {
    override suspend fun invoke(): ArrayList<Long>? {
        val response = repository.apiInterface.removeBookmark(url, repository.buildHeaders(), params)
        (params["post_ids"] as ArrayList<*>?)?.let { ids ->
            repository.dataBase.getCommonDao()?.updateBookmark(ArrayList(ids.map { (it as Number).toLong() }), 0)
        }
        return response
    }
}
