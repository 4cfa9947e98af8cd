/*
 * Runs RemoveBookmarkCall for bookmarkFilters, using the view model's seenPostIds to keep syncs of
 * the same post id from overlapping. An id already present makes it report false at once;
 * otherwise the ids are held until the finally block. Success passes a non-null list to card, then
 * true to baseUrl; failure gives false.
 */
package app.viewmodels

import app.obrilix.android.network.Resource
import api.requests.RemoveBookmarkCall
import core.BaseRepository

suspend fun syncPostIds(
    bookmarkFilters: HashMap<String, Any>,
    baseUrl: (Boolean) -> Unit,
    cartStatus: PostViewModel,
    loading: String,
    headers: String,
    card: (ArrayList<*>) -> Unit
) {
    // A missing post_ids entry means an empty list, so the guard passes.
    val ids = bookmarkFilters["post_ids"] as ArrayList<Long>? ?: arrayListOf()

    // Skip if any id is already being synced
    if (ids.isNotEmpty() && ids.any { it in cartStatus.seenPostIds }) {
        baseUrl(false)
        return
    }

    // Add new
    ids.forEach { cartStatus.seenPostIds.add(it) }

    try {

        val httpResult = BaseRepository.execute(
            RemoveBookmarkCall(cartStatus.repository, loading, headers, HashMap<String, Any?>(bookmarkFilters))
        )

        when (val value = httpResult) {
            is Resource.Success -> {
                val list = value.value as ArrayList<*>?
                list?.let(card)
                baseUrl(true)
            }

            is Resource.Failure -> baseUrl(false)
        }

    } finally {
        // Always remove: whether success, failure, or exception
        ids.forEach { cartStatus.seenPostIds.remove(it) }
    }
}
