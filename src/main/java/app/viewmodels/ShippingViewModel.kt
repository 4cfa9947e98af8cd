/*
 * Holds the shipping screen's results. updateUserProfile launches a ShippingLoadCoroutine in
 * viewModelScope, and that coroutine fills shippingLiveData when the call ends.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.shipping.ShippingMethodModel
import kotlinx.coroutines.launch
import api.requests.ShippingRepository

class ShippingViewModel(val repository: ShippingRepository) : ViewModel() {

    val shippingLiveData = MutableLiveData<Resource<*>?>()
    val resultLiveData = MutableLiveData<Resource<*>?>()

    fun requestShipping(
        requestUrl: String,
        shippingModel: ShippingMethodModel
    ) {
        load(requestUrl, shippingModel)
    }

    /** Saves the shipping address in the user profile; the result arrives in shippingLiveData. */
    fun updateUserProfile(apiUrl: String, token: String, data: Map<String, Any>) {
        // The map is copied into a new HashMap, which the coroutine needs, so later changes the
        // caller makes to data do not reach the request.
        viewModelScope.launch { ShippingLoadCoroutine(this@ShippingViewModel, apiUrl, token, HashMap(data)).run() }
    }
}
