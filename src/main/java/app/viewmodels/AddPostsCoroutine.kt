/*
 * Sends a bookmark-add request for the posts in params["post_ids"]. While it runs, those ids are
 * held in the owner's processedIds, so a second request for the same post is refused. The result
 * reaches the caller through onPosts and then onResult.
 */
package app.viewmodels

import api.requests.addBookmarkCoroutine2
import app.obrilix.android.network.Resource
import base.BaseRepository

class AddPostsCoroutine(private val params: HashMap<String, Any>, private val onResult: (Boolean) -> Unit, private val owner: PostViewModel2, private val url: String, private val token: String, private val onPosts: (ArrayList<LastPostModel>) -> Unit) {
    suspend fun run() {
        // A missing post_ids key gives an empty list, so nothing is locked and the request is
        // still sent.
        val postIds = (params["post_ids"] as ArrayList<Number>?) ?: arrayListOf()
        // Refuse the request while any of these posts is still being processed
        if (postIds.any { owner.processedIds.contains(it.toLong()) }) {
            onResult(false)
            return
        }
        postIds.forEach { owner.processedIds.add(it.toLong()) }
        try {
            val result = BaseRepository.safeApiCall { owner.repository.addBookmarkCoroutine2(url, token, params) }
            when (result) {
                is Resource.Success -> {
                    result.value?.let { posts ->
                        onPosts(posts.mapTo(ArrayList()) { (it as Number).toLong() })
                    }
                    // This comes after onPosts, so the callback in addBookmarks already holds the
                    // returned ids when it runs.
                    onResult(true)
                }
                is Resource.Failure -> {
                    onResult(false)
                }
            }
        } finally {
            postIds.forEach { id -> owner.processedIds.remove(id.toLong()) }
        }
    }
}
