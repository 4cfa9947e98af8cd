package api.requests

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.RemoteDataSource
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.login.LoginData
import base.safeApiCall
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A login request through LoginCall and safeApiCall against a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRequestTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var reply = ""
    private val seenHeaders = HashMap<String, String?>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/login") { ex ->
            listOf("client_id", "client_secret", "X-App-Device-Type").forEach { seenHeaders[it] = ex.requestHeaders.getFirst(it) }
            val body = reply.toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        API.AMS_CLIENT_ID = "store-7"
        API.AMS_CLIENT_SECRET = "s3cret"
    }

    @After
    fun stop() = server.stop(0)

    private fun login(): Resource<LoginData?> {
        val base = "http://127.0.0.1:${server.address.port}/"
        val holder = LoginApiHolder(RemoteDataSource().buildApi(ApiInterface::class.java, base), ApplicationProvider.getApplicationContext<Application>())
        return runBlocking { safeApiCall(LoginCall(holder, base + "api/login", hashMapOf("username" to "ann", "password" to "pw"))) }
    }

    @Test
    fun loginReturnsParsedTokenWithStoreHeaders() {
        reply = """{"access_token":"tok1","expires_in":3600,"refresh_token":"r1","token_type":"Bearer"}"""
        val result = login()
        assertEquals("tok1", (result as Resource.Success).value?.access_token)
        assertEquals("store-7", seenHeaders["client_id"])
        assertEquals("s3cret", seenHeaders["client_secret"])
        assertEquals("Android", seenHeaders["X-App-Device-Type"])
    }

    @Test
    fun httpErrorBecomesFailureWithCodeAndBody() {
        status = 401
        reply = """{"code":"invalid_login","message":"Wrong password","data":{"status":401}}"""
        val result = login()
        assertTrue(result is Resource.Failure)
        result as Resource.Failure
        assertEquals(false, result.isNetworkError)
        assertEquals(401, result.errorCode)
        assertEquals("Wrong password", result.errorBody?.message)
    }
}
