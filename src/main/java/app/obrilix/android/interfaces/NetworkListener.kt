package app.obrilix.android.interfaces

/** A screen shown while offline, told when the connection comes back. */
interface NetworkListener {
    fun onNetworkRestored()
}
