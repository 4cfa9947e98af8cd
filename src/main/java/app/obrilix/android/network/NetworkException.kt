package app.obrilix.android.network

/** Marks a page load that failed because the network call failed. */
class NetworkException(val code: Int = 0) : Exception("network")
