package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.GuestApiRepository
import app.obrilix.android.network.Resource

class CountryViewModel : ViewModel {

    internal val repository: GuestApiRepository

    constructor(repositories: GuestApiRepository) {
        this.repository = repositories
    }

    /**
     * Holds null after each load completes, so observers must handle null.
     */
    internal val loadingLiveData: MutableLiveData<Resource<String>> = MutableLiveData()

}
