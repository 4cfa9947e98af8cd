package app.obrilix.android.utililty

/**
 * Declares only the nested listener interface.
 */
interface NetworkMonitor {
    interface OnNetworkStatusChangeListener {
        /** Called from connectivity.NetworkMonitor, off the main thread, when a network comes or goes. */
        fun onNetworkStatusChanged(isConnected: Boolean) {}
    }
}
