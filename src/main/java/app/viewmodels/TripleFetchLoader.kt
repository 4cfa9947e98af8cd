package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.RegisterUserWithCredentials
import util.execute

/**
 * The call result lands in registerLiveData; the extra blank line ends the block with no
 * clearing step.
 */
fun CheckoutViewModel.registerUser(code: String, method: String, paymentId: String) {
    viewModelScope.launch {
        registerLiveData.value = execute(
            RegisterUserWithCredentials(
                repository,
                code,
                method,
                paymentId
            )
        )

    }
}
