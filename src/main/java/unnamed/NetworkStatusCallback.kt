/*
 * Receives connectivity changes from ConnectivityManager and routes them by mode. A bottom-sheet
 * listener gets true or false pushed into its network view model. A BaseActivity logs each event
 * and reruns setup methods unless offline mode is on.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import app.obrilix.android.base.BaseActivity
import com.obvomex.baselibrary.utils.NetworkViewModel
import app.theme.ThemeColors
import connectivity.BottomSheetListener

// Mode 0 reports connectivity to a NetworkViewModel, mode 1 notifies a BaseActivity.
class NetworkStatusCallback private constructor(val mode: Int, val target: Any) : ConnectivityManager.NetworkCallback() {
    constructor(host: BottomSheetListener) : this(0, host)

    constructor(host: BaseActivity) : this(1, host)

    override fun onAvailable(network: Network) {
        when (this.mode) {
            0 -> {
                (this.target as BottomSheetListener).networkViewModel.refreshStatus(true)
            }
            else -> {
                super.onAvailable(network)
                println("***************    NETWORK ONLINE    ******************")
                val host = this.target as BaseActivity
                // Regaining a network reruns initObservers; ThemeColors.offlineModeEnabled
                // suppresses this.
                if (!ThemeColors.offlineModeEnabled) host.initObservers()
            }
        }
    }

    override fun onLost(network: Network) {
        when (this.mode) {
            0 -> {
                (this.target as BottomSheetListener).networkViewModel.refreshStatus(false)
            }
            else -> {
                super.onLost(network)
                println("***************    NETWORK LOST    ******************")
                val host = this.target as BaseActivity
                // Losing the network calls initViews instead, under the same offline-mode check.
                if (!ThemeColors.offlineModeEnabled) host.initViews()
            }
        }
    }

    override fun onUnavailable() {
        when (this.mode) {
            // Only mode 1 logs on unavailable. Mode 0 neither logs nor touches its view model
            // here, so its status changes only through onAvailable and onLost.
            1 -> {
                super.onUnavailable()
                println("***************    NETWORK UNAVAILABLE    ******************")
            }
            else -> super.onUnavailable()
        }
    }
}
