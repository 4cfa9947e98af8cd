package app.obrilix.android.interfaces

/** Told by a page list's paging when a page loads or fails. */
interface PagePagingListener {
    fun onErrorReceived() {}
    fun onItemLoaded() {}
}
