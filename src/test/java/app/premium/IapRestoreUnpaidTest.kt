package app.premium

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.LocalBillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Restoring purchases (IapOrdersStore) against the billing stand-in: the store here answers unpaid,
// so nothing is restored until the test itself makes a purchase.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IapRestoreUnpaidTest {
    @Test
    fun restoresOnlyWhatWasPurchased() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val client = LocalBillingClient(context) { _, _ -> }
        client.addProduct("""{"productId":"pro","type":"inapp","title":"Pro","name":"Pro","description":"","oneTimePurchaseOfferDetails":{"priceAmountMicros":1990000,"priceCurrencyCode":"EUR","formattedPrice":"€1.99"}}""")
        client.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })

        assertTrue(IapOrdersStore.restorePurchases(context, client).isEmpty())

        client.deliverPurchase(Purchase("""{"orderId":"GPA.1","productIds":["pro"],"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"tok-1","acknowledged":true}""", ""))
        val orders = IapOrdersStore.restorePurchases(context, client)
        assertEquals(listOf("pro"), orders.map { it.iap_product_id })
        assertEquals("Pro", orders[0].product_title)
        assertEquals("€1.99", orders[0].iap_product_price)
        assertEquals(1, IapOrdersStore.loadRecords(context).size)
    }
}
