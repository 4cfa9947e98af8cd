package app.obrilix.android.network

import app.obrilix.android.network.response.ErrorBody

/**
 * Either a parsed value or a failure; out T lets Success of a subtype stand where a supertype
 * Resource is expected. Not sealed: most observers handle only Success and Failure, the screens
 * that show progress also Loading/Progress/Network/Error.
 */
abstract class Resource<out T> {
    data class Success<out T>(val value: T): Resource<T>()
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ErrorBody?
    ) : Resource<Nothing>() {
        val errorString: String get() = errorBody?.message ?: ""
    }
    object Loading : Resource<Nothing>()
    object Progress : Resource<Nothing>()
    object Network : Resource<Nothing>()
    data class Error(val message: String?) : Resource<Nothing>()
    companion object{

    }
}
