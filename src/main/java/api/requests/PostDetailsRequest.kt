/*
 * Wraps one getPostDetails call for postId as a suspend function value. The params map is
 * forwarded unchanged with default repository headers.
 */
package api.requests

import java.util.HashMap

class PostDetailsRequest(
    private val repository: PageRepository,
    private val postId: String,
    private val params: HashMap<String, Any?>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.getPostDetails(postId, repository.getHeaders(),params)
    }
}
