/*
 * A suspend function that sends an IAPModel for purchase verification with the id token, returning
 * the raw response body.
 */
package api.requests

import okhttp3.ResponseBody

import app.obrilix.android.network.models.iap.IAPModel

class VerifyIapPurchase (private val repository: ApiDataSource, private val idToken: String?, private val verifyRequest: IAPModel) : suspend () -> ResponseBody {
    override suspend fun invoke()
    = repository.apiInterface.verifyIAPPurchase(idToken, repository.buildHeaders(), body=verifyRequest)
}
