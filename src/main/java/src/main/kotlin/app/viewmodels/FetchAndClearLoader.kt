package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.VerifyUserCall
import util.execute

/**
 * cart holds the VerifyUserCall result only for the instant observers are notified.
 */
fun CheckoutViewModel.load(storeApp: String, destApp: String) {
    viewModelScope.launch {
        cart.value = execute(
            VerifyUserCall(
                repository,
                storeApp,
                destApp
            )
        )

        // One-shot result: cleared right after observers have been notified
        cart.value = null
    }
}
