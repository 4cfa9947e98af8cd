package app.obrilix.android.utililty

/**
 * Declares only the nested listener interface, which has no methods.
 */
interface NetworkMonitor {
    interface OnNetworkStatusChangeListener
}
