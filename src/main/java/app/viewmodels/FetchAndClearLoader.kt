package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.VerifyUserCall
import util.execute

/**
 * otpLiveData holds the VerifyUserCall result only for the instant observers are notified.
 */
fun CheckoutViewModel.getVerifyUser(storeApp: String, destApp: String) {
    viewModelScope.launch {
        otpLiveData.value = execute(
            VerifyUserCall(
                repository,
                storeApp,
                destApp
            )
        )

        // One-shot result: cleared right after observers have been notified
        otpLiveData.value = null
    }
}
