/*
 * Sends the guid, hash and filter map through EditUserProfileCall and stores the result in
 * detailLiveData.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.EditUserProfileCall
import util.execute

fun ProfileEditViewModel.load(guid: String, hash: String, filter: HashMap<String, Any>) {
    viewModelScope.launch {
        // Setting value directly works because viewModelScope runs on the main thread; the result
        // is never cleared afterwards.
        detailLiveData.value = execute(
            EditUserProfileCall(
                repository,
                guid,
                hash,
                filter
            )
        )
    }
}
