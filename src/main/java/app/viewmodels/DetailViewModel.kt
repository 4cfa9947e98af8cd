package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.UserProfileApiHolder

/**
 * status is never written by the shown loaders; billing is cleared after each load.
 */
class DetailViewModel(val repository: UserProfileApiHolder) : ViewModel() {
    val status = MutableLiveData<Any?>()
    val billing = MutableLiveData<Any?>()
}
