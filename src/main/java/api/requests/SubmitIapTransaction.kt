/*
 * Posts an in-app purchase transaction under the subscription id as a suspend function, returning
 * the raw response body.
 */
package api.requests

import okhttp3.ResponseBody

import app.obrilix.android.network.models.iap.IAPTransactionModel

class SubmitIapTransaction (private  val repository: ApiDataSource, private val authorizationToken:String,
                            private val subscriptionId:String, private val transactionModel: IAPTransactionModel) : suspend () -> ResponseBody {
    override suspend fun invoke()
    = repository.apiInterface.iapTransaction(transactionId=subscriptionId, extraHeaders = repository.buildHeaders().apply {
        // Trimmed, so " abc " sends "abc"; a blank token adds no Authorization header, and the put
        // replaces any Authorization entry that buildHeaders already set.
        val token = authorizationToken.trim()
        if (token.isNotEmpty()) put("Authorization", token)
    }, body=transactionModel)
}
