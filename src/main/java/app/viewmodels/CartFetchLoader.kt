package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.LoadMenuCall
import util.execute

/**
 * Same call as flagFetchLoader but with isPrimary = false, and the result goes to errors.
 */
fun ListViewModel.cartFetchLoader(guid: String, hash: String) {
    viewModelScope.launch {
        errors.value = execute(LoadMenuCall(
            repository,
            guid,
            hash,
            isPrimary = false
        ))
    }
}
