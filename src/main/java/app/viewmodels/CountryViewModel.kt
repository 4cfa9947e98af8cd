/*
 * Starts LoadWithLoadingCoroutine in viewModelScope and exposes loadingLiveData, where that
 * coroutine posts the outcome and then null.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.GuestApiRepository
import app.obrilix.android.network.Resource
import kotlinx.coroutines.launch

class CountryViewModel : ViewModel {

    internal val repository: GuestApiRepository

    constructor(repositories: GuestApiRepository) {
        this.repository = repositories
    }

    /**
     * Internal so LoadWithLoadingCoroutine can write it; it holds a result only until the reset
     * that follows.
     */
    internal val loadingLiveData: MutableLiveData<Resource<*>?> = MutableLiveData()

    /** Sends the password reset link to email; the result arrives in loadingLiveData. */
    fun loadWithLoading(url: String, email: String) {
        viewModelScope.launch(block = LoadWithLoadingCoroutine(this, url, email))
    }

}
