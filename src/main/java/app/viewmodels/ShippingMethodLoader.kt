/*
 * Fetches shipping methods for a guid through ShippingMethodsCall and publishes the outcome in
 * resultLiveData.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.models.shipping.ShippingMethodModel
import kotlinx.coroutines.launch
import api.requests.ShippingMethodsCall
import util.execute

fun ShippingViewModel.load(guid: String, loose: ShippingMethodModel) {
    viewModelScope.launch {
        // Each call overwrites the previous value; if calls overlap, the last one to finish sets
        // it.
        resultLiveData.value = execute(
            ShippingMethodsCall(
                repository,
                guid,
                loose
            )
        )
    }
}
