package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.obrilix.android.network.Resource
import api.requests.AccountApiHolder

/**
 * Holds last results for account requests; null until written or after being cleared.
 */
class AccountViewModel(val repository: AccountApiHolder): ViewModel() {

    val profile: MutableLiveData<Resource<*>?> = MutableLiveData()
    val account: MutableLiveData<Resource<*>?> = MutableLiveData()
    val updateResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    val deleteResult: MutableLiveData<Resource<*>?> = MutableLiveData()
}
