/*
 * Passes the token and IAPModel to verifyIapPurchaseRequest through safeApiCall and posts whatever
 * Resource it returns to verifyPurchaseResponse, with no branching on success.
 */
package app.viewmodels

import app.obrilix.android.network.models.iap.IAPModel
import api.requests.verifyIapPurchaseRequest
import base.BaseRepository

suspend fun iapPurchaseBlock(
    viewModel: FilteredProductListViewModel,
    token: String,
    iabModel: IAPModel
) {
    val r = (BaseRepository.safeApiCall({ verifyIapPurchaseRequest(viewModel.repository, token, iabModel) }))
    r.let {
        viewModel.verifyPurchaseResponse.value = it
    }
}
