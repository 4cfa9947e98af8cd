/*
 * Implements a suspend block that builds a FetchUserProfileByUserId call from type and email, runs
 * it through StorageUtils.execute and stores the result in viewModel.details.
 */
package app.viewmodels

import api.requests.FetchUserProfileByUserId
import app.obrilix.android.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

internal class FetchByKeyCoroutine(
    private val viewModel: WishListViewModel2,
    private val type: String,
    private val email: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.details.value = StorageUtils.execute(call = FetchUserProfileByUserId(viewModel.repository, type, email))
    }
}
