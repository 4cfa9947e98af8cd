/*
 * Implements a suspend block that runs the delete-user request and stores its result in
 * CartViewModel.errorResult.
 */
package app.viewmodels

import api.requests.deleteUserRequest
import app.obrilix.android.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

internal class FetchByTwoKeysCoroutine(
    private val viewModel: CartViewModel,
    private val loginMethod: String,
    private val email: String,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The request takes key before email, unlike the constructor order.
        viewModel.errorResult.value =
            StorageUtils.execute(call = { deleteUserRequest(viewModel.repository, loginMethod, key, email) })
    }
}
