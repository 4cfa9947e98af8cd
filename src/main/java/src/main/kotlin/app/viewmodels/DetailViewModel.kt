package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.UserProfileApiHolder

/**
 * status is never written by the shown loaders; detail is cleared after each load.
 */
class DetailViewModel(val repository: UserProfileApiHolder) : ViewModel() {
    val status = MutableLiveData<Any?>()
    val detail = MutableLiveData<Any?>()
}
