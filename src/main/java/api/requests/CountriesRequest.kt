/*
 * Wraps one getAllCountries call as a suspend function value; each invoke sends language plus
 * repository headers.
 */
package api.requests

class CountriesRequest(
    private val repository: MainRepository,
    private val language: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.getAllCountries(language, repository.getHeaders())
    }
}
