/*
 * Fetches default data for language with default createHeaders() headers, unparsed.
 */
package api.requests

suspend fun InitRepository.getDefaultDataCoroutine(
    language: String): Any?{

    val headers = createHeaders()
    return api.getDefaultData(language, headers)
}
