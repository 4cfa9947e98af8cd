package app.obrilix.android.interfaces

/** A product list screen; only the wishlist screen shows the no-internet and products states. */
interface ProductPagingInterface {
    fun refreshList()
    fun showNoInternet() {}
    fun showProducts() {}
}
