/*
 * A suspend function that fetches the country list for the given language, with headers built
 * without a token.
 */
package api.requests

import app.obrilix.android.network.models.countries.CountryData

class FetchAllCountries(private val repository: ApiDataSourceLite, private val language:String?) : suspend () -> CountryData? {

    override suspend fun invoke() = repository.apiInterface.getAllCountries(language, repository.buildHeaders())

}
