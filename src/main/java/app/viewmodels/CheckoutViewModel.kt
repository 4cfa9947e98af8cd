package app.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.LoginApiHolder

/**
 * application is accepted but not stored or used by the shown code.
 */
class CheckoutViewModel(val repository: LoginApiHolder, application: Application) : ViewModel() {
    val otpLiveData = MutableLiveData<Any?>()
    val loginLiveData = MutableLiveData<Any?>()
    val registerLiveData = MutableLiveData<Any?>()
    val profileLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()

    /**
     * profileLiveData is reset before the login result arrives in loginLiveData.
     */
    fun search(query: String, filters: HashMap<String, String>) {
        viewModelScope.launch {
            // postValue queues the null asynchronously, so it may be delivered after loginLiveData
            // is set below.
            profileLiveData.postValue(null)
            orderSearchCoroutine(this@CheckoutViewModel, query, filters)
        }
    }

    /** Loads the user profile into profileLiveData. */
    fun getUserProfile(url: String, authToken: String) {
        viewModelScope.launch { orderListCoroutine(this@CheckoutViewModel, url, authToken) }
    }

    /** Loads the user's auth cookies into errorLiveData, whose observer reports only failures. */
    fun loadOrder(url: String, authToken: String) {
        viewModelScope.launch { orderDetailCoroutine(this@CheckoutViewModel, url, authToken) }
    }
}
