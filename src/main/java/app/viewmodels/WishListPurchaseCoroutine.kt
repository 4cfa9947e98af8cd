/*
 * Runs VerifyIapPurchase with the IAPModel through safeApiCall and stores the returned Resource in
 * iapResult.
 */
package app.viewmodels

import api.safeApiCall
import app.obrilix.android.network.models.iap.IAPModel
import api.requests.VerifyIapPurchase

suspend fun wishListPurchaseCoroutine(viewModel: WishListViewModel2, query: String, model: IAPModel) {
    viewModel.iapResult.value = safeApiCall(VerifyIapPurchase(viewModel.repository, query, model))
}
