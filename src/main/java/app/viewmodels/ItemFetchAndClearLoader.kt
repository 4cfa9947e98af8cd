package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.UserProfileCall
import util.execute

/**
 * Sets billing from UserProfileCall, then resets it to null in the same coroutine.
 */
fun DetailViewModel.homeScreenFetchAndClear(merchant: String, product: String) {
    viewModelScope.launch {
        // A value set here on the main thread dispatches to active observers before the next line
        // runs; inactive observers only ever see the null.
        billing.value = execute(UserProfileCall(
            repository,
            merchant,
            product
        ))

        // One-shot result: cleared right after observers have been notified
        billing.value = null
    }
}
