/*
 * Verifies an in-app purchase with VerifyIapCall against baseUrl and posts the result to
 * cartStatus.
 */
package app.viewmodels

import app.obrilix.android.network.models.iap.IAPModel
import api.requests.VerifyIapCall
import core.BaseRepository

suspend fun ProductViewModel.loadIapPurchase(baseUrl: String, iapModel: IAPModel) {
    cartStatus.value = BaseRepository.execute(
        VerifyIapCall(repository, baseUrl, iapModel)
    )
}
