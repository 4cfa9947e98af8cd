/*
 * Keeps the cart screens' Resource LiveData fields and starts each request in viewModelScope, so
 * pending work is cancelled when the view model is cleared. The request work lives outside the
 * class: top-level suspend functions or block objects receive this view model and write into its
 * fields. Observers therefore read each outcome from a field, not from a return value.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import api.requests.ApiDataSourceLite

class CartViewModel(val repository: ApiDataSourceLite): ViewModel() {

    /**
     * cartUpdateCoroutine sets this field and then resets it to null, so it holds null once that
     * request finishes.
     */
    val updateResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    val listResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    val detailResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    val countResult: MutableLiveData<Resource<*>?> = MutableLiveData()
    val errorResult: MutableLiveData<Resource<*>?> = MutableLiveData()

    fun launchCartRequest(query: String, token: String, queryMap: HashMap<String, String>) {
        viewModelScope.launch(block = PostWithParamsCoroutine(this, query, token, queryMap))
    }

    /**
     * Unlike launchCartRequest, which drops its Job, this returns the Job so the caller can cancel
     * or await the request.
     */
    fun startCartRequest(query: String, token: String, queryMap: HashMap<String, String>): Job {
        return viewModelScope.launch(block = PostFormCoroutine(this, query, token, queryMap))
    }

    /** Loads the country list into countResult. */
    fun fetchCountry(url: String) {
        viewModelScope.launch { cartFetchCoroutine(this@CartViewModel, url) }
    }

    /** Loads the user profile into updateResult. */
    fun fetchUserProfile(url: String, authToken: String) {
        viewModelScope.launch { cartUpdateCoroutine(this@CartViewModel, url, authToken) }
    }

    /** Deletes the signed-in customer; the result lands in errorResult. */
    fun callWooCommerceDeleteUser(url: String, userId: String, authToken: String) {
        viewModelScope.launch(block = FetchByTwoKeysCoroutine(this, url, userId, authToken))
    }
}
