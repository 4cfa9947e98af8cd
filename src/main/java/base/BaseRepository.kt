package base

import app.obrilix.android.network.API
import storage.PrefsStore

/**
 * Base of every repository: the request headers and the safeApiCall wrapper. Its companion is the
 * CMS_SHARED_PREFERENCES store.
 */
open class BaseRepository {

    /**
     * The store credentials and device type on every request; token, when given, goes in
     * Authorization as the caller built it ("<token_type> <access_token>").
     */
    fun buildHeaders(token: String? = null): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["client_id"] = API.AMS_CLIENT_ID
        headers["client_secret"] = API.AMS_CLIENT_SECRET
        headers["Content-Type"] = "application/json"
        headers["X-App-Device-Type"] = "Android"
        if (!token.isNullOrBlank()) headers["Authorization"] = token
        return headers
    }

    fun getHeaders(token: String? = null) = buildHeaders(token)

    fun createHeaders(token: String? = null) = buildHeaders(token)

    fun m(token: String? = null) = buildHeaders(token)

    fun l(token: String?, extra: String?) = buildHeaders(token)

    fun buildRequestMap(token: String? = null) = buildHeaders(token)

    open fun getAppsHeaders(): Map<String?, String?> = HashMap<String?, String?>(buildHeaders())

    suspend fun <T> safeApiCall(call: suspend () -> T) = base.safeApiCall(call)

    companion object : PrefsStore() {
        /** Runs before each page load; nothing to prepare with stateless headers. */
        fun prepareCall() {}

        fun createRequestMap(repository: BaseRepository, token: String?) = repository.getHeaders(token)
    }
}
