package connectivity

import android.net.ConnectivityManager
import android.net.Network
import app.obrilix.android.utililty.NetworkMonitor.OnNetworkStatusChangeListener

/**
 * The network callback BaseActivity registers while started: tells its listener when a network
 * comes or goes.
 */
class NetworkMonitor(private val listener: OnNetworkStatusChangeListener) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        listener.onNetworkStatusChanged(true)
    }

    override fun onLost(network: Network) {
        listener.onNetworkStatusChanged(false)
    }
}
