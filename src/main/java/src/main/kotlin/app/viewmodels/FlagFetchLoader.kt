package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.LoadMenuCall
import util.execute

/**
 * status = true loads into items; refreshMenu uses false and writes errors.
 */
fun ListViewModel.loadMenu(guid: String, hash: String) {
    viewModelScope.launch {
        items.value = execute(LoadMenuCall(
            repository,
            guid,
            hash,
            status = true
        ))
    }
}
