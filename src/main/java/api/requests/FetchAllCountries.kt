package api.requests

/**
 * Fetches the country list for the given language; no auth token is used.
 */
class FetchAllCountries(private val repository: ApiDataSourceLite, private val language:String?) {

    suspend operator fun invoke() = repository.apiInterface.getAllCountries(language, repository.buildHeaders())

}
