/*
 * Sends an IAPModel to verifyIAPPurchase, passing authorization untrimmed beside the repository's
 * m() headers.
 */
package api.requests

import app.obrilix.android.network.models.iap.IAPModel

suspend fun verifyIapPurchaseRequest(
    repository: UserApiRepository,
    authorization: String,
    purchaseModel: IAPModel
): Any? =
    repository.apiService.verifyIAPPurchase(authorization, repository.m(), purchaseModel)
