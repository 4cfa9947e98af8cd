/*
 * Runs CheckoutFieldsCall for status through BaseRepository.execute and posts the result to
 * countriesLiveData.
 */
package app.viewmodels

import api.requests.CheckoutFieldsCall
import core.BaseRepository

suspend fun CountryStatesViewModel.loadDefaultData(status: String) {
    countriesLiveData.value = BaseRepository.execute(
        CheckoutFieldsCall(repository, status)
    )
}
