package app.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.LoginApiHolder
import app.viewmodels.OrderSearchCoroutine
import util.execute

/**
 * application is accepted but not stored or used by the shown code.
 */
class CheckoutViewModel(val repository: LoginApiHolder, application: Application) : ViewModel() {
    val cart = MutableLiveData<Any?>()
    val checkout = MutableLiveData<Any?>()
    val summary = MutableLiveData<Any?>()
    val status = MutableLiveData<Any?>()
    val message = MutableLiveData<Any?>()

    /**
     * status is reset before the search result arrives in message.
     */
    fun search(query: String, filters: HashMap<String, Any>) {
        viewModelScope.launch {
            // postValue queues the null asynchronously, so it may be delivered after message.value
            // is set below.
            status.postValue(null)
            message.value = execute(
                OrderSearchCoroutine(
                    repository,
                    query,
                    filters,
                    this@CheckoutViewModel
                )
            )
        }
    }
}
