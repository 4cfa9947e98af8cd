/*
 * Sends a bookmark-remove request for the posts in params["post_ids"], using a copy of params.
 * While it runs, those ids are held in the owner's processedIds, so an overlapping add or remove
 * for the same post is refused. The answer reaches the caller through onPosts and then onResult.
 */
package app.viewmodels

import api.requests.RemoveBookmarkRequest
import app.obrilix.android.network.Resource
import base.BaseRepository

class RemovePostsCoroutine(private val params: HashMap<String, Any>, private val onResult: (Boolean) -> Unit, private val owner: PostViewModel2, private val url: String, private val token: String, private val onPosts: (ArrayList<LastPostModel>) -> Unit) {
    suspend fun run() {
        val postIds = (params["post_ids"] as ArrayList<Number>?) ?: arrayListOf()
        // Refuse the request while any of these posts is still being processed
        if (postIds.any { owner.processedIds.contains(it.toLong()) }) {
            onResult(false)
            return
        }
        postIds.forEach { owner.processedIds.add(it.toLong()) }
        try {
            val result = BaseRepository.safeApiCall { RemoveBookmarkRequest(owner.repository, url, token, HashMap<String, Any?>(params))() }
            when (result) {
                is Resource.Success -> {
                    // For example, a body of [3, 9.0] becomes [3, 9] as Longs. A null value skips
                    // onPosts but still reports true.
                    result.value?.let { posts ->
                        onPosts(posts.mapTo(ArrayList()) { (it as Number).toLong() })
                    }
                    onResult(true)
                }
                is Resource.Failure -> {
                    onResult(false)
                }
            }
        } finally {
            // The ids are released on success, on failure and when an exception ends the call, so
            // a later request for them is accepted.
            postIds.forEach { id -> owner.processedIds.remove(id.toLong()) }
        }
    }
}
