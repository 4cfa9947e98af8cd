/*
 * Implements a suspend block that sends form through EditUserProfileFromRepo for id and orderId
 * and stores the result in detailResult.
 */
package app.viewmodels

import api.requests.EditUserProfileFromRepo
import app.obrilix.android.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

internal class PostFormCoroutine(
    private val viewModel: CartViewModel,
    private val id: String,
    private val orderId: String,
    private val form: HashMap<String, String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The copy turns HashMap<String, String> into a HashMap<String, Any>, since HashMap is
        // invariant in its value type.
        viewModel.detailResult.value =
            StorageUtils.execute(call = EditUserProfileFromRepo(viewModel.repository, id, orderId, HashMap<String, Any>(form)))
    }

}
