package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api.requests.FetchDataRequest
import api.requests.InitRepository
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The repository and application are supplied by the caller, so this class needs a factory rather
 * than the default constructor.
 */
class ShopViewModel(val repository: InitRepository, private val application: Application) : AndroidViewModel(application) {

    val details = MutableLiveData<Any?>()
    val summary = MutableLiveData<Any?>()
    val cart = MutableLiveData<Any?>()
    val cartQuantity = MutableLiveData<Any?>()
    val cartTotal = MutableLiveData<Any?>()

    suspend fun fetchData(cartId: String?) {
        val fetchRequestCoroutine = FetchDataRequest(repository, cartId)
        // The settings go to details: cart holds the default data, whose observer reads only that.
        this.details.value = runRequest(fetchRequestCoroutine)
    }

    /** Loads the default data into cart. */
    fun load(url: String) {
        viewModelScope.launch { LiveDataLoadCoroutine(this@ShopViewModel, url).run() }
    }

    /** Loads the init data into summary. */
    fun getLiveData(url: String) {
        viewModelScope.launch { LoadIntoLiveDataCoroutine(this@ShopViewModel, url).run() }
    }

    /** Prefetches the dashboard and stores it in ApiData. */
    fun getShopDashData(url: String) {
        viewModelScope.launch { DashboardLoadCoroutine(this@ShopViewModel, url).run() }
    }


}
