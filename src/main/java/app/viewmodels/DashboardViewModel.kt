/*
 * Holds LiveData slots for a dashboard screen. Each request method launches a coroutine in
 * viewModelScope and passes this model to a top-level loader, which writes the safeApiCall result
 * into one slot. viewModelScope runs on the main dispatcher and is cancelled when the model is
 * cleared.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.RemoteRepository
import kotlinx.coroutines.launch

class DashboardViewModel(val repository: RemoteRepository, val application: Application) : ViewModel() {

    private val _bannerList = MutableLiveData<Any?>()
    val errorData = MutableLiveData<Any?>()
    val dashboardLiveData = MutableLiveData<Any?>()
    val statusData = MutableLiveData<Any?>()
    val bannerList: MutableLiveData<Any?> get() = _bannerList
    val postsData = MutableLiveData<Any?>()

    /** Loads the default data into bannerList. */
    fun getDefaultData(url: String) {
        viewModelScope.launch { loadStats(this@DashboardViewModel, url) }
    }

    /** Loads the app settings into dashboardLiveData. */
    fun getApiConfig(url: String) {
        viewModelScope.launch { loadDashboardData(this@DashboardViewModel, url) }
    }
}
