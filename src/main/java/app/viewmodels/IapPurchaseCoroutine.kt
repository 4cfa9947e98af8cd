/*
 * Implements a suspend block that runs the in-app-purchase verification for id with models and
 * stores the result in WishListViewModel.countriesLiveData, so its observers receive it.
 */
package app.viewmodels

import api.requests.verifyIapPurchaseRequest
import app.obrilix.android.network.models.iap.IAPModel
import app.obrilix.android.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

internal class IapPurchaseCoroutine(
    private val viewModel: WishListViewModel,
    private val id: String,
    private val models: IAPModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.countriesLiveData.value =
            StorageUtils.execute(call = { verifyIapPurchaseRequest(viewModel.repository, id, models) })
    }
}
