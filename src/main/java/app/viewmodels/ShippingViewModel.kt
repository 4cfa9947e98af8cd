package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.shipping.ShippingMethodModel
import kotlinx.coroutines.launch
import api.requests.ShippingRepository

class ShippingViewModel(val repository: ShippingRepository) : ViewModel() {

    /**
     * The data inside Resource is nullable, so observers must handle a success carrying null.
     */
    val shippingLiveData = MutableLiveData<Resource<ShippingDataModel?>>()
    val resultLiveData = MutableLiveData<Resource<Boolean>>()

    fun requestShipping(
        requestUrl: String,
        shippingModel: ShippingMethodModel
    ) {
        // Runs on viewModelScope, so the request is cancelled when this view model is cleared.
        viewModelScope.launch {
            ShippingMethodCoroutine(this@ShippingViewModel, requestUrl, shippingModel).run()
        }
    }
}
