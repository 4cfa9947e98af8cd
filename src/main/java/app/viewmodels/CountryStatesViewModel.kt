/*
 * Holds a country list together with a selected country name and looks up that country's states
 * from it.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.CheckoutRepository
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.countries.CountryDataItem

class CountryStatesViewModel : ViewModel {
    internal val repository: CheckoutRepository

    constructor(repositories: CheckoutRepository) {
        this.repository = repositories
    }

    /**
     * Matches names exactly and takes the first hit; gives (null, "") without countryData and
     * (null, name) when no country matches, for example "Atlantis", so the result is always a
     * Pair.
     */
    fun getStatesForCountry(): Pair<Any?, String>? {
        val selectedCountry = countryData?.let {
            val matches = it.first.filter { country -> country.name == it.second }
            if (matches.isNotEmpty()) Pair(matches.first().states, it.second) else Pair(null, it.second)
        } ?: Pair(null, "")

        return selectedCountry

    }

    // Full country list paired with the selected country name
    var countryData: Pair<List<CountryDataItem>, String>? = null

    val countriesLiveData = MutableLiveData<Resource<*>?>()
    val statesLiveData = MutableLiveData<Any?>()

}
