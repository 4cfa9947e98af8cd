/*
 * Wraps one getCustomDataWebview call for webviewId as a suspend function value, using the
 * repository's default headers.
 */
package api.requests

class CustomWebviewRequest(
    private val repository: PageRepository,
    private val webviewId: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.getCustomDataWebview(webviewId, repository.getHeaders())
    }
}
