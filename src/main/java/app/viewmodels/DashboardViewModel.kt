package app.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.requests.RemoteRepository

/**
 * application is handed to ApiData when loadDashboard stores its data.
 */
class DashboardViewModel(val repository: RemoteRepository, val application: Application) : ViewModel() {

    private val _bannerList = MutableLiveData<Any?>()
    val errorData = MutableLiveData<Any?>()
    val dashboardLiveData = MutableLiveData<Any?>()
    val statusData = MutableLiveData<Any?>()
    /**
     * Exposes the private backing field as mutable so loadStats can set it.
     */
    val bannerList: MutableLiveData<Any?> get() = _bannerList

}
