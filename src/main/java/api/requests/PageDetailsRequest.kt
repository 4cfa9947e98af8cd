/*
 * Fetches page details from pageUrl as a suspend function value, building a fresh string query map
 * on each invoke.
 */
package api.requests

class PageDetailsRequest(
    private val repository: PageRepository,
    private val pageUrl: String,
    private val pageId: String,
    private val pageTitle: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.getPageDetails(
            pageUrl, repository.getHeaders(), mutableMapOf<String, String>().apply {
                // The same pageId fills both include[] and page_id.
                put("include[]", pageId)
                put("page_id", pageId)
                // An empty title is left out, so title "" sends only the two id keys.
                if (pageTitle.isNotEmpty()) put("page_title", pageTitle)
            })
    }
}
