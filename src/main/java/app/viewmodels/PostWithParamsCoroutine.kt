/*
 * Implements a suspend block that runs changePasswordRequest with the old and new password plus
 * paramsD and stores the result in CartViewModel.listResult.
 */
package app.viewmodels

import api.requests.changePasswordRequest
import app.obrilix.android.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

internal class PostWithParamsCoroutine(
    private val viewModel: CartViewModel,
    private val oldpassword: String,
    private val newPassword: String,
    private val paramsD: HashMap<String, String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // paramsD is passed on as the same map, not a copy.
        viewModel.listResult.value =
            StorageUtils.execute(call = { changePasswordRequest(viewModel.repository, oldpassword, newPassword, paramsD) })
    }

}
