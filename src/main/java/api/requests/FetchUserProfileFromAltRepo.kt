package api.requests

/**
 * Same profile fetch as the ApiDataSource variant, but through the lighter data source.
 */
class FetchUserProfileFromAltRepo (private val repository: ApiDataSourceLite, private val userId:String?, private val authToken:String?) {
    suspend operator fun invoke() = repository.apiInterface.getUserProfile(userId, repository.buildHeaders(authToken))

}
