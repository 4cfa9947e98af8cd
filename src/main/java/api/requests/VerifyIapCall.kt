/*
 * Wraps in-app purchase verification as a suspend function value that sends the purchase model
 * with the token and returns the raw response body.
 */
package api.requests

import okhttp3.ResponseBody

import app.obrilix.android.network.models.iap.IAPModel

class VerifyIapCall(
    private val repository: ProductRepository,
    private val token: String,
    private val purchaseModel: IAPModel
) : suspend () -> ResponseBody {
    override suspend fun invoke() = repository.apiInterface.verifyIAPPurchase(token, repository.buildHeaders(), purchaseModel)
}
