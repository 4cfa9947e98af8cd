package app.obrilix.android.jobs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.obrilix.android.StoreAppTest
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.ui.activities.HomeActivity
import android.os.Bundle
import android.widget.RadioButton
import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.network.models.userProfile.Billing
import app.obrilix.android.network.models.userProfile.Shipping
import app.ui.AdditionalFieldFragment
import app.ui.BillingDetailsFragment
import app.ui.OpenAddressFormAction
import app.ui.ProductDetailsFragment
import com.android.billingclient.api.LocalBillingClient
import java.util.Base64
import app.ui.AddressFragment
import app.ui.CartFragment
import app.ui.CouponApplyFragment
import app.ui.FragmentAction
import app.ui.HomeFragment
import app.ui.HomeSubFragment
import app.ui.LoginFragment
import app.ui.OrderDetailsFragment
import app.ui.PaymentMethodFragment
import app.ui.PaymentsFragment
import app.ui.ProfileFragmentCompose
import app.ui.RewardsFragment
import app.ui.ShippingMethodFragment
import app.obrilix.android.network.models.asyncDashboard.Value
import com.google.gson.Gson
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fragments.MyOrdersFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The cart, coupons, rewards, checkout, payment and the customer's orders. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class CartAndOrdersJobsTest : StoreAppTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private var lastHome: HomeActivity? = null

    @get:Rule
    val onFailure = object : TestWatcher() {
        override fun failed(e: Throwable?, description: Description?) {
            val home = lastHome ?: return
            println("FAILED ${description?.methodName}: on top ${currentScreen(home)?.javaClass?.simpleName} showing " +
                texts(home.window.decorView) + ", last toast " + ShadowToast.getTextOfLatestToast())
        }
    }

    private fun start() = startHome().also { lastHome = it }

    /** Each test is a fresh app process: the vendor views' last-click time (process state) starts afresh. */
    @Before
    fun freshClickClock() {
        AMSViewUtils::class.java.getDeclaredField("lastClickAt").apply { isAccessible = true }.setLong(AMSViewUtils, 0L)
    }
    private val prefs get() = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    /** A line as the product screen stores it: the catalogue's id, name, price and a quantity. */
    private fun putInCart(id: Long, name: String, price: String, quantity: Int) {
        val product = Gson().fromJson(backend("GET", "product-details/$id"), Value::class.java)
        assertEquals(name, product.name)
        ApiData.getInstance().addCartProduct(context, CartProductItem(id = id, name = name, price = price, oldPrice = product.regular_price.orEmpty(),
            quantity = "$quantity", value = product, originalProduct = product))
    }

    /** Logs in on the app's login screen as alice; waits for the profile the login stores. */
    private fun logIn(home: HomeActivity) {
        open(home, LoginFragment()).loginExistingUser("alice@shop.test", "alice-pass-1")
        waitFor("login stored") { prefs.getString("user_profile_data", null)?.takeIf { prefs.getBoolean("isLoggedIn", false) } }
    }

    /** Asks the store directly, as the logged-in user: what the app wrote there. */
    private fun backend(method: String, path: String, body: String? = null): JsonElement {
        val c = URL(server.baseUrl() + "/api/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        ApiData.getInstance().getLoginData(context)?.let { c.setRequestProperty("Authorization", "Bearer ${it.access_token}") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText())
    }

    private inline fun <reified F : Fragment> screen(home: HomeActivity): F =
        waitFor("${F::class.java.simpleName} on top") { (currentScreen(home) as? F)?.takeIf { it.view != null } }

    private fun shown(home: HomeActivity) = texts(currentScreen(home)?.view)

    private fun views(v: View?): List<View> = when {
        v == null || v.visibility != View.VISIBLE || !reachable(v) -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /** Taps the view of the top screen showing [text]. */
    private fun tap(home: HomeActivity, text: String) {
        var v: View? = waitFor("\"$text\" to tap") {
            views(currentScreen(home)?.view).firstOrNull { it is TextView && it.text.toString().trim().lines().first() == text }
        }
        while (v != null && v !is CompoundButton && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** What the top screen shows right after [heading] (its amount), its scroll views scrolled to the end, where the totals are. */
    private fun besideHeading(home: HomeActivity, heading: String): String {
        views(currentScreen(home)?.view).filterIsInstance<NestedScrollView>().forEach { it.scrollTo(0, it.getChildAt(0).height) }
        return waitFor("\"$heading\" and what follows it") { shown(home).let { s -> s.indexOf(heading).takeIf { it >= 0 }?.let { s.getOrNull(it + 1) } } }
    }

    /** The cart tab of the bottom menu. */
    private fun openCartTab(home: HomeActivity): CartFragment {
        val tab = home.bottomMenuItemsById.entries.first { it.value.item_type == "cart" }.key
        home.mBinding.bottomBar.getChildAt(tab).performClick()
        return screen(home)
    }

    /** Logged in, [mugs] mugs in the cart, through checkout to the order information step. */
    private fun checkoutToOrderInfo(mugs: Int): Pair<HomeActivity, AddressFragment> {
        putInCart(105, "Coffee Mug", "12.00", mugs)
        val home = start()
        logIn(home)
        openCartTab(home).binding.btnCheckout.performClick()
        return home to screen(home)
    }

    /** The order information step's Continue (its address is the profile's), then a note and Next. */
    private fun checkoutToShipping(mugs: Int = 2): HomeActivity {
        val (home, address) = checkoutToOrderInfo(mugs)
        val profile = ApiData.getInstance().getUserProfileData(context)!!
        toAdditionalInfo(home, address, profile.billing, profile.shipping)
        return home
    }

    /** The user reads the addresses (the store's checkout fields arrive), Continue, a note and Next. */
    private fun toAdditionalInfo(home: HomeActivity, address: AddressFragment, billing: Billing?, shipping: Shipping?) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor("the store's checkout fields") { ApiData.getInstance().getCheckoutFields(context) }
        androidx.room.OpenScreenAction(billing, address, 1, shipping).invoke()
        val extra = screen<AdditionalFieldFragment>(home)
        views(extra.view).filterIsInstance<EditText>().single().setText("Leave at the door") // the one box: the store's note field
        tap(home, "Next")
        screen<ShippingMethodFragment>(home)
    }

    private fun checkoutToPayment(home: HomeActivity = checkoutToShipping()): HomeActivity {
        waitForText(home, "Flat rate")
        views((currentScreen(home) as ShippingMethodFragment).binding.shippingMethodsComposeView).filterIsInstance<Button>().last().performClick() // the shipping list's button
        screen<PaymentMethodFragment>(home)
        return home
    }

    @Test
    fun cartShowsLinesAndTotalsAndDropsOutOfStockLinesAtCheckout() {
        putInCart(105, "Coffee Mug", "12.00", 2)
        putInCart(104, "Zip Hoodie", "55.00", 1)
        val home = start()
        logIn(home)
        openCartTab(home)
        waitForText(home, "Zip Hoodie")
        assertTrue(shown(home).any { "Coffee Mug" in it })
        assertEquals("$79.00", besideHeading(home, "Subtotal"))
        // The store's points settings (a point a dollar) give the points the lines earn.
        assertEquals("Complete your order and earn 67 points", waitFor("the earn-points line") { shown(home).firstOrNull { it.startsWith("Complete your order") } })
        tap(home, "Checkout")
        waitFor("out-of-stock notice") { ShadowToast.getTextOfLatestToast()?.takeIf { "out of stock" in it } }
        assertEquals(listOf("Coffee Mug"), ApiData.getInstance().getCartProducts(context).map { it.name })
    }

    @Test
    fun droppingAnOutOfStockLineKeepsTheOtherLinesInOrder() {
        putInCart(105, "Coffee Mug", "12.00", 1)
        putInCart(106, "Water Bottle", "15.00", 1)
        putInCart(104, "Zip Hoodie", "55.00", 1)
        val home = start()
        logIn(home)
        openCartTab(home)
        waitForText(home, "Zip Hoodie")
        tap(home, "Checkout")
        waitFor("out-of-stock notice") { ShadowToast.getTextOfLatestToast()?.takeIf { "out of stock" in it } }
        assertEquals(listOf("Water Bottle", "Coffee Mug"), ApiData.getInstance().getCartProducts(context).map { it.name })
    }

    @Test
    fun homeCartButtonOpensTheCartWhenTheStoreNamesNoCartPage() {
        server.setDefault("theme.app_settings.product_settings.enable_web_view_interface_bool", 1)
        putInCart(105, "Coffee Mug", "12.00", 1)
        val home = start()
        screen<HomeFragment>(home).onRightButtonClick(AMSTitleBar.RightButtonType.CART)
        screen<CartFragment>(home)
        waitForText(home, "Coffee Mug")
    }

    @Test
    fun couponScreenRejectsExpiredCouponAndAppliesValidOne() {
        putInCart(105, "Coffee Mug", "12.00", 2)
        val home = start()
        openCartTab(home)
        tap(home, "Apply coupon")
        val coupons = screen<CouponApplyFragment>(home)
        coupons.binding.etCoupon.setText("oldsale")
        tap(home, "Apply")
        waitFor("the rejection") { shown(home).firstOrNull { "Invalid coupon code." in it } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the user reads the notice before trying again
        coupons.binding.etCoupon.setText("save10")
        tap(home, "Apply")
        waitFor("the coupon applied") { coupons.viewModel2.redeemLiveData.value?.takeIf { it > 0f } }
        home.onBackPressedDispatcher.onBackPressed()
        screen<CartFragment>(home)
        assertEquals("-$2.40", besideHeading(home, "Discount"))
        assertEquals("$21.60", besideHeading(home, "Total"))
    }

    @Test
    fun rewardsScreenRedeemsPointsAsCartDiscount() {
        putInCart(105, "Coffee Mug", "12.00", 2)
        val home = start()
        logIn(home)
        val cart = openCartTab(home)
        tap(home, "Rewards")
        screen<RewardsFragment>(home)
        waitForText(home, "Redeem")
        views(currentScreen(home)?.view).filterIsInstance<EditText>().first().setText("300")
        tap(home, "Redeem")
        screen<CartFragment>(home)
        waitFor("the points discount") { cart.binding.cvRedeemRewards1.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("-$3.00", besideHeading(home, "Rewards"))
        assertEquals("$21.00", besideHeading(home, "Total"))
    }

    @Test
    fun checkoutDetailsKeepTheOrderNoteAndTheProfileAddress() {
        checkoutToShipping()
        // The note goes under the store's own field name, which the order takes as its customer note.
        assertEquals("order_comments" to "Leave at the door", ApiData.getInstance().getSavedCheckoutFields(context)?.firstOrNull()?.let { it.key to it.value })
        assertEquals("1 Main Street", backend("GET", "user/profile").asJsonObject["billing"].asJsonObject["address_1"].asString)
    }

    @Test
    fun shippingStepOffersTheZonesMethodsForTheAddress() {
        val home = checkoutToShipping(mugs = 5) // $60, above the zone's free-shipping minimum
        assertTrue(waitForText(home, "Free shipping").any { "Flat rate" in it })
        val list = (currentScreen(home) as ShippingMethodFragment).binding.shippingMethodsComposeView
        views(list).filterIsInstance<RadioButton>().first { it.text.startsWith("Free shipping") }.performClick()
        views(list).filterIsInstance<Button>().last().performClick()
        screen<PaymentMethodFragment>(home) // the cart costs $60: free shipping still asks for a payment method
    }

    @Test
    fun paymentStepListsTheEnabledGateways() {
        val home = checkoutToPayment()
        val gateways = waitForText(home, "Cash on delivery")
        assertTrue(gateways.any { "Direct bank transfer" in it })
        assertFalse(gateways.any { "Cheque" in it })
        // A bank transfer is paid offline: the order waits on hold and the app shows its result.
        tap(home, "Direct bank transfer")
        tap(home, "Continue")
        screen<HomeSubFragment>(home)
        assertEquals("on-hold", backend("GET", "orders").asJsonArray.first().asJsonObject["status"].asString)
        assertTrue(ApiData.getInstance().getCartProducts(context).isEmpty())
    }

    @Test
    fun placingACashOnDeliveryOrderCreatesItAndEmptiesTheCart() {
        val home = checkoutToPayment()
        tap(home, "Cash on delivery")
        tap(home, "Continue")
        screen<PaymentsFragment>(home)
        val order = waitFor("the order at the store") { backend("GET", "orders").asJsonArray.firstOrNull()?.asJsonObject }
        assertEquals("29.00", order["total"].asString)
        assertEquals("processing", order["status"].asString)
        assertEquals("Leave at the door", order["customer_note"].asString)
        waitFor("the cart emptied") { ApiData.getInstance().getCartProducts(context).takeIf { it.isEmpty() } }
    }

    @Test
    fun orderResultShowsThePaymentSucceeded() {
        putInCart(106, "Water Bottle", "15.00", 1)
        val home = checkoutToPayment()
        tap(home, "Cash on delivery")
        tap(home, "Continue")
        screen<HomeSubFragment>(home)
        assertTrue(waitForText(home, "Payment successful").any { "Congratulations" in it })
        // Home, then the cart tab: the emptied cart; then a mug added on its page, alone in the cart tab.
        tap(home, "Home")
        assertEquals(View.VISIBLE, openCartTab(home).binding.llEmptyCart.visibility)
        home.mBinding.bottomBar.getChildAt(0).performClick()
        val page = open(home, ProductDetailsFragment().apply { arguments = Bundle().apply { putLong("product_id", 105) } })
        waitFor("the mug's page") { page.productViewModel.takeIf { it.isProductLoaded() } }
        page.binding.btnAddCart.performClick()
        waitFor("the mug in the cart") { ApiData.getInstance().getCartProducts(context).takeIf { it.isNotEmpty() } }
        openCartTab(home)
        waitFor("the mug alone in the cart tab") { shown(home).takeIf { s -> s.any { "Coffee Mug" in it } && s.none { "Water Bottle" in it } } }
    }

    @Test
    fun guestCheckoutRunsThroughBillingDetailsToTheResult() {
        putInCart(105, "Coffee Mug", "12.00", 2)
        val home = start() // not logged in: the store takes guest orders
        openCartTab(home).binding.btnCheckout.performClick()
        val address = screen<AddressFragment>(home)
        OpenAddressFormAction(address, 0).invoke() // the billing box
        val billing = Billing("9 Elm Road", "", "Springfield", "", "US", "gina@guest.test", "Gina", "Guest", "555-0100", "62701", "IL")
        screen<BillingDetailsFragment>(home).saveBillingDetails(billing, "Gina", "Guest", "", "US", "9 Elm Road", "", "Springfield", "IL", "62701")
        assertTrue(screen<AddressFragment>(home) === address)
        toAdditionalInfo(home, address, ApiData.getInstance().getLocalBillingData(context), null)
        tap(checkoutToPayment(home), "Cash on delivery")
        tap(home, "Continue")
        val result = screen<HomeSubFragment>(home)
        assertTrue(waitForText(home, "Payment successful").any { "Congratulations" in it })
        val order = backend("GET", "orderdetails/" + result.requireArguments().getString("order_id")).asJsonObject
        assertEquals("gina@guest.test" to 0L, order["billing"].asJsonObject["email"].asString to order["customer_id"].asLong)
    }

    @Test
    fun inAppProductShowsItsBuyButtonAndStaysUnpaid() {
        val home = start()
        logIn(home)
        // Play offers the in-app product the store links to the Garden Book.
        ((context as BaseApplication).billingClient as LocalBillingClient).addProduct("""{"productId":"garden_book_pdf","type":"inapp","title":"Garden Book (PDF)",""" +
            """"name":"Garden Book (PDF)","description":"","oneTimePurchaseOfferDetails":{"priceAmountMicros":9990000,"priceCurrencyCode":"USD","formattedPrice":"$9.99"}}""")
        val page = open(home, ProductDetailsFragment().apply { arguments = Bundle().apply { putLong("product_id", 108) } })
        waitFor("the buy button") { page.binding.btnInApp.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // Nothing is paid: the store makes no order of it and the purchase grants nothing.
        screen<HomeSubFragment>(home)
        assertTrue(waitForText(home, "Transaction unsuccessful").any { "Transaction failed" in it })
        assertTrue(backend("GET", "orders").asJsonArray.isEmpty)
        val check = backend("GET", "iap/check-product-purchase/" + Base64.getEncoder().encodeToString("108".toByteArray()))
        assertFalse(check.asJsonObject["data"].asJsonObject["is_purchased"].asBoolean)
    }

    /** An order alice placed earlier, at the store. */
    private fun placeOrder(paymentMethod: String): JsonObject = backend("POST", "createorder",
        """{"payment_method":"$paymentMethod","line_items":[{"product_id":"107","quantity":1}],"shipping_lines":[{"method_id":"flat_rate"}]}""").asJsonObject

    private fun openMyOrders(home: HomeActivity): MyOrdersFragment {
        val tab = home.bottomMenuItemsById.entries.first { it.value.item_type == "profile" }.key
        home.mBinding.bottomBar.getChildAt(tab).performClick()
        FragmentAction(screen<ProfileFragmentCompose>(home), 2).invoke() // the profile's Orders row
        return screen(home)
    }

    @Test
    fun myOrdersListsTheCustomersOrders() {
        val home = start()
        logIn(home)
        val order = placeOrder("cod")
        openMyOrders(home)
        assertTrue(waitForText(home, "#${order["id"].asString}").any { "$30.00" in it })
    }

    @Test
    fun orderDetailsShowTheOrdersLines() {
        val home = start()
        logIn(home)
        val order = placeOrder("cod")
        openMyOrders(home)
        tap(home, "#${order["id"].asString}")
        screen<OrderDetailsFragment>(home)
        assertTrue(waitForText(home, "Cook Book").any { "Alice Archer" in it })
        assertEquals("$30.00", besideHeading(home, "Total"))
        assertTrue("Tax" in shown(home))
    }

    @Test
    fun payingAPendingOrderOpensItsPaymentPage() {
        val home = start()
        logIn(home)
        val order = placeOrder("card")
        openMyOrders(home)
        waitForText(home, "#${order["id"].asString}")
        tap(home, "Reorder")
        val pay = screen<PaymentsFragment>(home)
        val page = webViews(pay.binding.wvPayments).single()
        assertEquals(order["payment_url"].asString, waitFor("the payment page") { shadowOf(page).lastLoadedUrl })
    }

    private fun webViews(v: View): List<WebView> = if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun payingOnThePaymentPageShowsTheOrderResult() {
        val home = start()
        logIn(home)
        val order = placeOrder("card")
        openMyOrders(home)
        waitForText(home, "#${order["id"].asString}")
        tap(home, "Reorder")
        val page = webViews(screen<PaymentsFragment>(home).binding.wvPayments).single()
        val payPage = URL(waitFor("the payment page") { shadowOf(page).lastLoadedUrl }).readText()
        // The user taps the page's Pay now; the web view goes to the store's thank-you page (the host has no web engine).
        val received = Regex("id=\"pay\" href=\"([^\"]+)\"").find(payPage)!!.groupValues[1]
        URL(received).readText()
        page.webViewClient.onPageStarted(page, received, null)
        screen<HomeSubFragment>(home)
        assertTrue(waitForText(home, "Payment successful").any { "Congratulations" in it })
        assertEquals("processing", backend("GET", "orders").asJsonArray.first().asJsonObject["status"].asString)
    }
}
