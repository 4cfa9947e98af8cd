package app.viewmodels

import app.obrilix.android.network.models.iap.IAPModel
import api.requests.VerifyIapPurchaseRequest
import base.BaseRepository

suspend fun iapPurchaseBlock(
    viewModel: FilteredProductListViewModel,
    token: String,
    iabModel: IAPModel
) {
    val r = (BaseRepository.safeApiCall(VerifyIapPurchaseRequest(viewModel.repository, token, iabModel, null)))
    r.let {
        // Stored whether or not verification succeeded; observers must check the Resource type.
        viewModel.verifyPurchaseResponse.value = it
    }
}
