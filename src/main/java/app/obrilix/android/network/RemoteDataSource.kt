/*
 * Creates Retrofit service proxies that parse JSON with Gson over an OkHttp client limited to
 * HTTP/1.1. Both builders default to ADMIN_BASE_URL and log full bodies unless API.AMS_ENVIRONMENT
 * is "live". buildApi2 differs in its 35-second timeouts and in reporting failed responses to
 * Sentry. Each call builds a new client, so services built separately share no connection pool.
 */
package app.obrilix.android.network

import io.sentry.HttpStatusCodeRange
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RemoteDataSource {

    fun <Api> buildApi(
        api: Class<Api>,
        baseUrl: String = ApiInventory.ADMIN_BASE_URL,
    ): Api {

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)

        val okhttpClient = OkHttpClient.Builder().apply {
            // Okhttp Connection Timeout
            readTimeout(45, TimeUnit.SECONDS)
            connectTimeout(45, TimeUnit.SECONDS)
            // Unlike buildApi2, this builder also caps the write timeout.
            writeTimeout(45, TimeUnit.SECONDS)
            val logging = HttpLoggingInterceptor()

            logging.level =
                if (API.AMS_ENVIRONMENT != "live") {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }

            addInterceptor(logging)

            //disables HTTP2
            protocols(listOf(Protocol.HTTP_1_1))
        }.build()

        // Builder methods mutate this same builder, so the client is attached even though the
        // returned builder is discarded; it must be set before build().
        retrofit.client(okhttpClient)
        return retrofit.addConverterFactory(GsonConverterFactory.create())
            .build().create(api)
    }

    fun <Api> buildApi2(
        api: Class<Api>,
        baseUrl: String = ApiInventory.ADMIN_BASE_URL,
    ): Api {

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)

        val okhttpClient = OkHttpClient.Builder().apply {
            // Okhttp Connection Timeout
            readTimeout(35, TimeUnit.SECONDS)
            // No write timeout is set here, so OkHttp's default of 10 seconds applies.
            connectTimeout(35, TimeUnit.SECONDS)
            val logging = HttpLoggingInterceptor()

            logging.level =
                if (API.AMS_ENVIRONMENT != "live") {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }

            addInterceptor(logging)

            //disables HTTP2
            protocols(listOf(Protocol.HTTP_1_1))

            // Captures each response with a status from 400 through 599 as a Sentry event, e.g. a
            // 404 or a 503, while a 200 or 302 is not captured.
            addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = true, failedRequestStatusCodes = listOf(HttpStatusCodeRange(400, 599))))
        }.build()

        retrofit.client(okhttpClient)
        return retrofit.addConverterFactory(GsonConverterFactory.create())
            .build().create(api)
    }
}
