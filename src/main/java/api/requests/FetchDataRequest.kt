package api.requests

/** Loads the app settings from url for ShopViewModel.fetchData. */
class FetchDataRequest(
    private val repository: InitRepository,
    private val url: String?
) : suspend () -> Any? {
    override suspend fun invoke() = repository.getAppSettingsCoroutine(url.orEmpty())
}
