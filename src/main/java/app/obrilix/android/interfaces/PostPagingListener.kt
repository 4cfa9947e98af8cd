package app.obrilix.android.interfaces

/** A post list screen driven by PostListPagingSource. */
interface PostPagingListener {
    fun loadNextPage()
    fun getPostResponse()
    fun getAdapterType(isEnabled: Boolean)
}
