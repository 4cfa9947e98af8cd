/*
 * loadUrl launches in viewModelScope, runs categoryFetchLambda for url through safeApiCall, and
 * stores whatever resource comes back in result.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ShopRepository
import api.requests.categoryFetchLambda
import kotlinx.coroutines.launch

class UrlViewModel(val repository: ShopRepository) : ViewModel() {

    val result = MutableLiveData<Any?>()

    fun loadUrl(url: String) {
        viewModelScope.launch { result.value = repository.safeApiCall(repository.categoryFetchLambda(url)) }
    }
}
