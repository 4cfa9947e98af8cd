package app.obrilix.android.network

import app.obrilix.android.network.models.defaultData.ApiAMSVerifyOTP
import app.obrilix.android.network.models.defaultData.ApiAmsWcGetAllCategories
import app.obrilix.android.network.models.defaultData.ApiAmsWcGetOrders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Endpoint URLs follow the base URLs the default data sets at run time. */
class ApiRoutesTest {
    private val v1 = ApiInventory.BASE_URL_V1
    private val v2 = ApiInventory.BASE_URL_V2
    private val v2Enabled = ApiInventory.IS_BASE_V2_ENABLED

    @Before
    fun pointAtLocalServer() {
        ApiInventory.BASE_URL_V1 = "http://127.0.0.1:8081/api"
        ApiInventory.BASE_URL_V2 = "http://127.0.0.1:8082/api"
    }

    @After
    fun restore() {
        ApiInventory.BASE_URL_V1 = v1
        ApiInventory.BASE_URL_V2 = v2
        ApiInventory.IS_BASE_V2_ENABLED = v2Enabled
    }

    @Test
    fun v2RoutesUseTheReassignedV2Base() {
        ApiInventory.IS_BASE_V2_ENABLED = true
        assertEquals("http://127.0.0.1:8082/api/categories", ApiAmsWcGetAllCategories(v2_route = "categories", v2_status = 1).apiUrl)
        assertEquals("http://127.0.0.1:8082/api/my-orders?include_iap=true", ApiAmsWcGetOrders(v2_route = "my-orders", v2_status = 1).apiUrl)
        assertEquals("http://127.0.0.1:8082/api/verify-otp", ApiAMSVerifyOTP(v2_status = 1).apiUrl)
    }

    @Test
    fun v1FallbackUsesV1BaseAndDefaultRoute() {
        ApiInventory.IS_BASE_V2_ENABLED = false
        assertEquals("http://127.0.0.1:8081/api/products/all-categories", ApiAmsWcGetAllCategories(v2_route = "categories", v2_status = 1).apiUrl)
        assertEquals("http://127.0.0.1:8081/api/orders?include_iap=true", ApiAmsWcGetOrders().apiUrl)
    }
}
