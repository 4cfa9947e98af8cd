/*
 * Implements a suspend block, usable with launch, that runs the dashboard request for id and
 * stores its result in viewModel.items.
 */
package app.viewmodels

import api.requests.getAsyncDashboardRequest
import app.obrilix.android.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

internal class FetchByIdCoroutine(
    private val viewModel: WishListViewModel2,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.items.value = StorageUtils.execute(call = { getAsyncDashboardRequest(viewModel.repository, id) })
    }
}
