/*
 * Runs a suspending call and turns its result into Success or any thrown error into Failure,
 * reading the server's error body for HTTP errors.
 */
package base

import android.util.Log
import app.obrilix.android.network.Resource
import app.obrilix.android.network.response.ErrorBody
import com.google.gson.Gson
import io.sentry.android.core.SentryLogcatAdapter
import java.net.SocketTimeoutException
import retrofit2.HttpException

suspend fun <T> safeApiCall(block: suspend () -> T): Resource<T> {
    return try {
        Resource.Success(block())
    } catch (t: Throwable) {
        t.printStackTrace()
        Log.d("Some tag", Log.getStackTraceString(t.cause))
        when (t) {
            is HttpException -> {
                try {
                    val errorBody: ErrorBody =
                        Gson().fromJson(t.response()?.errorBody()!!.charStream(), ErrorBody::class.java)
                    Resource.Failure(false,t.code(), errorBody)
                }catch (ex:Exception){
                    SentryLogcatAdapter.e("----->",t.toString())
                    Resource.Failure(false, null, null)
                }
            }
            is SocketTimeoutException -> {
                // The first argument is true only for timeouts; every other failure passes false.
                Resource.Failure(true, null, null)
            }
            else -> {
                SentryLogcatAdapter.e("BaseRepository------>", t.toString())
                Resource.Failure(false, null, null)
            }
        }
    }
}
