package app.viewmodels

class LoadIntoLiveDataCoroutine(private val owner: ShopViewModel, private val url: String) {
    suspend fun run() {
        val live = owner.summary
        val result = owner.repository.loadSummary(url)
        // The whole Resource, failure included, replaces the summary value.
        live.value = result
    }
}
