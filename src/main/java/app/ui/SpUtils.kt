package app.ui

import androidx.lifecycle.MutableLiveData

/**
 * App-wide bus for one-shot use cases that a screen posts for another part of the app to run,
 * e.g. the login screen posting START_IAP once a login asked for by the purchase gate succeeds.
 */
object SpUtils {
    val commonBusVM = CommonBusViewModel()
}

class CommonBusViewModel {
    val commonEvent = MutableLiveData<UseCase?>()
}

sealed class UseCase {
    object START_IAP {
        /** Start the purchase flow again for productId (empty: the one that asked for login). */
        data class STATE(val productId: String, val fromRestore: Boolean) : UseCase()
    }
}
