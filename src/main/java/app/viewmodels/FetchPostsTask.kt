/*
 * Sends a bookmark request for the ids under "post_ids" in params. It uses the view model's shared
 * seenPostIds set to keep calls from overlapping: ids are added before the request and removed in
 * finally, so a concurrent call naming any of them reports false without sending.
 */
package app.viewmodels

import app.obrilix.android.network.Resource
import core.executeRequest
import api.requests.addBookmarkLambda

class FetchPostsTask(
    private val params: HashMap<String, Any>,
    private val onResult: (Boolean) -> Unit,
    private val repository: PostViewModel,
    private val key: String,
    private val type: String,
    private val onSuccess: (ArrayList<Any?>) -> Unit
) {
    suspend operator fun invoke() {
        val rawIds = (params["post_ids"] as ArrayList<*>?) ?: arrayListOf<Any?>()
        // Every element must be a Number or the cast throws; a missing key yields an empty list,
        // so nothing is guarded.
        val postIds = rawIds.map { (it as Number).toLong() }

        // Skip the request while any of these posts is still being processed
        if (postIds.isNotEmpty()) {
            val alreadyInFlight = postIds.any { repository.seenPostIds.contains(it) }
            if (alreadyInFlight) {
                onResult(false)
                return
            }
        }

        postIds.forEach { repository.seenPostIds.add(it) }

        try {
            val serverResponse = executeRequest(repository.repository.addBookmarkLambda(key, type, params))

            when (serverResponse) {
                is Resource.Success<*> -> {
                    // A null value skips onSuccess but still reports true.
                    val updatedItems = serverResponse.value as ArrayList<Any?>?
                    if (updatedItems != null) onSuccess(updatedItems)
                    onResult(true)
                }
                is Resource.Failure -> onResult(false)
            }
        } finally {
            postIds.forEach { repository.seenPostIds.remove(it) }
        }
    }
}
