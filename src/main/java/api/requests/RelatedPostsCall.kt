package api.requests

import java.util.HashMap

/**
 * Fetches posts related to postId, passing queryParams through unchanged.
 */
class RelatedPostsCall(
    private val repository: BookmarkRepository,
    private val postId: String,
    private val queryParams: HashMap<String, Any?>
) {
    suspend operator fun invoke() = repository.apiInterface.getRelatedPosts(postId,repository.buildHeaders(), queryParams)
}
