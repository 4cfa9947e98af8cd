/*
 * Runs a StateCall for key and params and stores the result in the view model's statusData,
 * replacing its previous value.
 */
package app.viewmodels

import core.executeRequest
import api.requests.StateCall

class LoadStateTask(
    private val repository: PostViewModel,
    private val key: String,
    private val params: HashMap<String, Any?>
) {
    suspend operator fun invoke() {
        repository.statusData.value = executeRequest(
            StateCall(key, params, repository.repository)
        )
    }
}
