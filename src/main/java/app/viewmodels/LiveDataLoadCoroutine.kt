package app.viewmodels

class LiveDataLoadCoroutine(private val owner: ShopViewModel, private val url: String) {
    suspend fun run() {
        val live = owner.cart
        val result = owner.repository.loadCart(url)
        // The whole Resource, failure included, replaces the cart value.
        live.value = result
    }
}
