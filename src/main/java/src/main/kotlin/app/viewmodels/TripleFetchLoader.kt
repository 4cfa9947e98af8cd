package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.requests.RegisterUserWithCredentials
import util.execute

/**
 * The call result lands in summary, not checkout; the extra blank line ends the block with no
 * clearing step.
 */
fun CheckoutViewModel.updatePaymentMethod(code: String, method: String, paymentId: String) {
    viewModelScope.launch {
        summary.value = execute(
            RegisterUserWithCredentials(
                repository,
                code,
                method,
                paymentId
            )
        )

    }
}
