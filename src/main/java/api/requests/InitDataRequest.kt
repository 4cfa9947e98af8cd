/*
 * Wraps one getInitData call for language as a suspend function value, with default repository
 * headers.
 */
package api.requests

class InitDataRequest(
    private val repository: InitRepository,
    private val language: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.getInitData(language, repository.getHeaders())
    }
}
