/*
 * Wraps a related-posts fetch for postId as a suspend function value; each invoke sends a new
 * request with the given query.
 */
package api.requests

import app.obrilix.android.network.models.postsData.PostsData

import java.util.HashMap

class RelatedPostsCall(
    private val repository: BookmarkRepository,
    private val postId: String,
    private val queryParams: Map<String, Any?>
) : suspend () -> PostsData? {
    override suspend fun invoke() = repository.apiInterface.getRelatedPosts(postId,repository.buildHeaders(), queryParams)
}
