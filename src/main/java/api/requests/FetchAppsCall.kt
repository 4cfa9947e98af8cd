package api.requests

class FetchAppsCall(
    private val repository: MyAppsRepository,
    private val formData: HashMap<String, String>
)  {
    /**
     * Uses getAppsHeaders rather than buildHeaders, so the header set differs.
     */
    suspend operator fun invoke() =
        repository.api.fetchApps(repository.getAppsHeaders(), formData)
}
