/*
 * Implements a suspend block that runs the create-order request for userId and stores its result
 * in viewModel.purchaseResult.
 */
package app.viewmodels

import api.requests.createOrderUserRequest
import app.obrilix.android.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

internal class FetchWithParamsCoroutine(
    private val viewModel: WishListViewModel2,
    private val userId: String,
    private val paramsD: Map<String, Any?>,
    private val orderId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // orderId goes before paramsD here, which differs from the constructor order.
        viewModel.purchaseResult.value =
            StorageUtils.execute(call = { createOrderUserRequest(viewModel.repository, userId, orderId, paramsD) })
    }

}
