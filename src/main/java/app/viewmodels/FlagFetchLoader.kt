package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.LoadMenuCall
import util.execute

/**
 * isPrimary = true loads into items; cartFetchLoader uses false and writes errors.
 */
fun ListViewModel.flagFetchLoader(guid: String, hash: String) {
    viewModelScope.launch {
        items.value = execute(LoadMenuCall(
            repository,
            guid,
            hash,
            isPrimary = true
        ))
    }
}
