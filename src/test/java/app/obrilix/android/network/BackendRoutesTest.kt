package app.obrilix.android.network

import android.provider.Settings
import api.requests.FetchAppsCall
import app.obrilix.android.AndroidKeyStoreStandIn
import api.requests.MyAppsRepository
import api.requests.adminLogoutCoroutine
import app.obrilix.android.network.models.cart.VerifyCartItems
import app.obrilix.android.network.models.defaultData.ApiAmsWcGetCountries
import app.obrilix.android.network.models.defaultData.ApiVersionInfo
import app.obrilix.android.network.models.order.GetOrderDetails
import app.obrilix.android.network.models.order.ProductItems
import app.obrilix.android.network.models.postsData.PostsData
import app.obrilix.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.obrilix.android.network.models.shipping.Coupons
import app.obrilix.android.network.models.shipping.ShippingMethodModel
import app.obrilix.android.network.models.userProfile.Shipping
import app.obrilix.android.network.models.wishlist.AddWishList
import backend.StoreServer
import base.BaseRepository
import base.safeApiCall
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The backend stand-in answers the app's own ApiInterface calls (Retrofit as RemoteDataSource
 * builds it) at the URLs the store's default data gives, in the shapes the app's models read.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackendRoutesTest {
    companion object {
        /** The app's start opens encrypted preferences: the host needs a keystore. */
        @JvmStatic
        @BeforeClass
        fun keystore() = AndroidKeyStoreStandIn.install()
    }

    private lateinit var server: StoreServer
    private lateinit var api: ApiInterface
    private lateinit var routes: ApiVersionInfo
    private val repository = BaseRepository()
    private val saved = listOf(ApiInventory.DEFAULT_BASE_URL_V2, ApiInventory.BASE_URL_V1, ApiInventory.BASE_URL_V2)
    private val savedV2 = ApiInventory.IS_BASE_V2_ENABLED

    /** Starts the stand-in and loads the store's defaults as the startup screen does. */
    @Before
    fun loadDefaults() = runBlocking {
        // The app's start (on first use) reads the device id; the host's settings are reset for each test.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071")
        server = StoreServer(0)
        server.start()
        ApiInventory.DEFAULT_BASE_URL_V2 = server.baseUrl()
        api = RemoteDataSource().buildApi(ApiInterface::class.java, server.baseUrl() + "/")
        val defaultData = api.getDefaultData(ApiInventory.DEFAULT_BASE_URL_V2 + "/api/default", repository.buildHeaders())!!
        ApiInventory.IS_BASE_V2_ENABLED = defaultData.api_v2_status == 1
        ApiInventory.BASE_URL_V1 = defaultData.api_v1_baseurl ?: ApiInventory.BASE_URL_V1
        ApiInventory.BASE_URL_V2 = defaultData.api_v2_baseurl ?: ApiInventory.BASE_URL_V2
        routes = defaultData.api_version_info!!
    }

    @After
    fun stop() {
        server.stop()
        ApiInventory.DEFAULT_BASE_URL_V2 = saved[0]
        ApiInventory.BASE_URL_V1 = saved[1]
        ApiInventory.BASE_URL_V2 = saved[2]
        ApiInventory.IS_BASE_V2_ENABLED = savedV2
    }

    private suspend fun login(user: String, password: String): String {
        val login = api.login(routes.api_ams_wc_login.apiUrl, repository.buildHeaders(), mapOf("username" to user, "password" to password))!!
        return "${login.token_type} ${login.access_token}"
    }

    /** The app's failure for a call (safeApiCall), with the error body the store sent. */
    private suspend fun failure(call: suspend () -> Any?) = safeApiCall(call) as Resource.Failure

    @Test
    fun catalogueRoutesAnswerInTheAppsModels() = runBlocking {
        val h = repository.buildHeaders()
        val base = server.baseUrl()
        assertTrue(api.getInitData("$base/${ApiInventory.GET_INIT_DATA_V2}", h)!!.init_updated_at!!.isNotEmpty())
        assertEquals("$base/api/login", routes.api_ams_wc_login.apiUrl)
        for (field in ApiVersionInfo::class.java.declaredFields) {
            val route = field.apply { isAccessible = true }.get(routes) ?: continue
            val url = route.javaClass.methods.firstOrNull { it.name == "getApiUrl" }?.invoke(route) ?: continue
            assertTrue("${field.name}: $url", url.toString().startsWith("$base/api/"))
        }
        assertEquals("$base/api/products/all-categories", routes.api_ams_wc_get_all_categories.apiUrl)
        assertTrue(api.getAppSettings(routes.api_ams_wc_get_all_settings.apiUrl, h)!!.isNotEmpty())
        val dashboard = api.getAsyncDashboard(routes.api_ams_wc_get_async_dashboard.apiUrl, h)
        assertEquals(listOf("Plain T-Shirt", "Grey Hoodie", "Coffee Mug"),
            dashboard.first { it.item_type == "featured_products" }.value!!.map { it.name })
        assertEquals(listOf("Shop", "About us", "News"), api.getMenuData(routes.api_ams_wc_get_menu.apiUrl, h, "primary").map { it.title })
        val categoriesUrl = routes.api_ams_wc_get_all_categories.apiUrl + "?category="
        assertEquals(listOf("Clothing", "Kitchen", "Books"), api.getAllCategories(categoriesUrl, h).map { it.name })
        assertEquals(listOf("Shirts", "Hoodies"), api.getAllCategories(categoriesUrl + "10", h).map { it.name })

        val products = routes.api_ams_wc_get_products.apiUrl
        assertEquals(listOf(103L, 104L), api.getProducts(products, h, mapOf("category" to 12))!!.map { it.id })
        assertEquals(listOf(103L, 104L), api.getProducts(routes.api_ams_wc_get_search_products.apiUrl, h,
            mapOf("search" to "hoodie", "orderby" to "price", "order" to "asc"))!!.map { it.id })
        assertEquals(setOf(101L, 103L, 105L), api.getNewProduct("${routes.api_ams_wc_get_search_products.apiUrl}?featured=1", h, mapOf())!!.map { it.id }.toSet())
        assertEquals(2, api.getProducts(products, h, mapOf("per_page" to 3, "page" to 3))!!.size)

        val details = routes.api_ams_wc_get_product_details.apiUrl
        val shirt = api.getProductDetails("$details/101", h)!!
        assertEquals("Plain T-Shirt", shirt.name)
        assertEquals(listOf(102L, 103L), shirt.related_ids)
        assertEquals("18", shirt.regular_point) // points earned at the store's 1:1 ratio on its 18.00 price
        val unknown = failure { api.getProductDetails("$details/999", h) }
        assertEquals(404, unknown.errorCode)
        assertEquals("woocommerce_rest_product_invalid_id", unknown.errorBody!!.code)
        val variations = api.getProductVariations("$products/101/variations?per_page=100", h)!!
        assertTrue(variations.isNotEmpty() && variations.all { it.name!!.startsWith("Plain T-Shirt - ") })
        assertEquals(listOf("Striped Shirt", "Grey Hoodie"),
            api.getRelatedProducts("$products?include=${shirt.related_ids.joinToString(",")}&orderby=id&order=asc", h)!!.map { it.name })
        assertTrue(api.getFilterList(routes.api_ams_wc_get_product_attributes_and_terms!!.apiUrl, h)!!.any { it.values.isNotEmpty() })

        val reviews = api.getProductReviews(routes.api_ams_wc_get_product_reviews.apiUrl, mapOf("product_id" to 101, "per_page" to 3), h)!!
        val stars = api.getReviewRating(routes.api_ams_wc_get_product_reviews_star_ratings.apiUrl, mapOf("product_id" to 101), h)!!
        assertEquals(reviews.size, stars.total_star_ratings)
        val review = api.submitReview(routes.api_ams_wc_post_product_reviews.apiUrl, mapOf("product_id" to 101, "review" to "Soft.",
            "reviewer" to "Ann", "reviewer_email" to "ann@shop.test", "rating" to 5), h)!!
        assertEquals(101L, review.product_id)
        assertEquals(stars.five_star_ratings + 1,
            api.getReviewRating(routes.api_ams_wc_get_product_reviews_star_ratings.apiUrl, mapOf("product_id" to 101), h)!!.five_star_ratings)
    }

    @Test
    fun cartCheckoutAndOrderRoutesAnswerInTheAppsModels() = runBlocking {
        val guest = repository.buildHeaders()
        val alice = repository.buildHeaders(login("alice", "alice-pass-1"))
        assertEquals("save10", api.checkCoupon(routes.api_ams_wc_get_coupon.apiUrl + "/save10", guest)!!.single().code)
        assertEquals(404, failure { api.checkCoupon(routes.api_ams_wc_get_coupon.apiUrl + "/nosuch", guest) }.errorCode)
        val verified = api.verifyCartItems(VerifyCartItems(arrayListOf(hashMapOf("product_id" to "103", "quantity" to "3"))),
            routes.api_ams_wc_post_verify_cart_items.apiUrl, guest)!!
        assertEquals("outofstock", verified.line_items!!.single().stock_status)
        assertTrue(api.getCheckoutFields(routes.api_ams_wc_get_checkout_fields.apiUrl, guest)!!.checkout_billing_fields!!
            .any { it.field_name == "billing_email" })
        val methods = api.getShippingMethods(routes.api_ams_wc_get_applicable_shipping_method.apiUrl, guest,
            ShippingMethodModel(listOf(Coupons(code = "save10")), Shipping(country = "US"), listOf(ProductItems("105", 2))))!!
        assertEquals(listOf("Flat rate"), methods.map { it.title })
        assertTrue(api.getPaymentMethods(routes.api_ams_wc_get_payment_gateways.apiUrl, guest)!!.any { it.id == "cod" })

        val order = mapOf("payment_method" to "cod", "line_items" to listOf(mapOf("product_id" to "105", "quantity" to 2)),
            "shipping_lines" to listOf(mapOf("method_id" to "flat_rate")), "billing" to mapOf("email" to "alice@shop.test", "country" to "US"))
        val mine = api.createOrder(routes.api_ams_wc_post_create_order.apiUrl, alice, order)!!
        assertEquals("29.00", mine.total)
        assertEquals("12.00", api.createOrder(routes.api_ams_wc_post_create_guest_order.apiUrl, guest,
            order - "shipping_lines" + ("line_items" to listOf(mapOf("product_id" to "105", "quantity" to 1))))!!.total)
        val iapUrl = routes.api_ams_wc_post_create_iap_order!!.apiUrl
        val iapOrder = order + ("product_id" to "105") + ("status" to "completed")
        assertEquals(402, failure { api.createOrder(iapUrl, alice, iapOrder) }.errorCode)
        // Once billing paid (here only the test's own call can say so), the order reads as the premium order screens do.
        server.acceptPurchase("105")
        val premium = api.createOrder(iapUrl, alice, iapOrder)!!
        assertEquals(listOf("105", "Coffee Mug", "12.00", premium.id.toString()),
            listOf(premium.iap_product_id, premium.product_title, premium.iap_product_price, premium.iap_order_id))
        val details = api.getOrderDetails(routes.api_ams_wc_get_order_details.apiUrl, alice, GetOrderDetails(mine.id.toString()))!!
        assertEquals("29.00", details.asJsonObject["total"].asString)
        val orders = routes.api_ams_wc_get_orders.apiUrl
        assertEquals(listOf(premium.id, mine.id), api.getAllOrders(orders, alice, mapOf("page" to 1, "per_page" to 10))!!.map { it.id })
        assertEquals(listOf(mine.id), api.getAllOrders(orders, alice, mapOf("page" to 2, "per_page" to 1))!!.map { it.id })
        assertEquals(listOf(premium.id, mine.id), api.getAllOrders(orders, alice, mapOf("page" to 1, "search" to "mug"))!!.map { it.id })
        assertEquals(0, api.getAllOrders(orders, alice, mapOf("page" to 1, "search" to "hoodie"))!!.size)

        assertEquals("100:1", api.getRewardsAndPoints(routes.api_ams_wc_get_pr_settings.apiUrl, guest)!!.wc_points_rewards_redeem_points_ratio)
        val discount = api.getEffectiveDiscount(routes.api_ams_wc_get_pr_effective_discount.apiUrl, alice,
            EffectiveRewardsDiscountModel(1, 0, arrayListOf(hashMapOf("product_id" to "103", "quantity" to 1))))!!.single()
        assertEquals(5.0, discount.effective_discount_value!!, 0.001)
        assertEquals(500.0, discount.points_redeemed!!, 0.001)
    }

    @Test
    fun accountRoutesAnswerInTheAppsModels() = runBlocking {
        val guest = repository.buildHeaders()
        val wrong = failure { api.login(routes.api_ams_wc_login.apiUrl, guest, mapOf("username" to "alice", "password" to "nope")) }
        assertEquals(403, wrong.errorCode)
        assertEquals("incorrect_password", wrong.errorBody!!.code)
        val alice = repository.buildHeaders(login("alice@shop.test", "alice-pass-1"))
        assertEquals("alice", api.verifyUser(routes.api_ams_wc_verify_user.apiUrl, guest, mapOf("username" to "alice"))!!.user_login)
        assertTrue(api.forgotPassword(routes.api_ams_wc_post_send_password_reset_link.apiUrl, guest, mapOf("email" to "bob@shop.test"))!!
            .message!!.contains("bob@shop.test"))
        val profileUrl = routes.api_ams_wc_get_user_profile.apiUrl
        assertEquals(500, api.getUserProfile(profileUrl, alice)!!.ams_rewards_points_balance)
        assertEquals("Alicia", api.editUserProfile(profileUrl, alice, mapOf("first_name" to "Alicia"))!!.first_name)
        assertEquals("alice", api.getAuthCookies(routes.api_ams_wc_get_user_auth_cookies.apiUrl, alice)!!.user_login)
        val states = api.getAllCountries(routes.api_ams_wc_get_countries.apiUrl, guest)!!.first { it.code == "US" }.states
        assertTrue(states.any { it.name == "California" })
        // A store that names no countries route still gets the countries.
        assertTrue(api.getAllCountries(ApiAmsWcGetCountries().apiUrl, guest)!!.any { it.code == "US" })
        assertEquals(listOf("105"), api.getWishList(routes.api_ams_wc_get_wishlist!!.apiUrl, alice))
        assertEquals(listOf("105", "101"), api.addWishList(routes.api_ams_wc_post_wishlist_add!!.apiUrl, alice, AddWishList("101")))
        assertEquals(listOf("101"), api.removeFromWishList(routes.api_ams_wc_post_wishlist_remove!!.apiUrl, alice, AddWishList("105")))

        val joined = api.registerUser(routes.api_ams_wc_register.apiUrl, guest,
            mapOf("email" to "carol@shop.test", "password" to "carol-pass-1", "first_name" to "Carol"))!!
        val carol = repository.buildHeaders("${joined.token_type} ${joined.access_token}")
        assertTrue(api.changePassword(routes.api_ams_wc_post_user_profile_change_password.apiUrl, carol, mapOf("old_password" to "carol-pass-1",
            "new_password" to "carol-pass-2", "confirm_password" to "carol-pass-2"))!!.message!!.isNotEmpty())
        login("carol", "carol-pass-2")
        assertEquals("carol@shop.test", api.deleteUser(routes.api_ams_wc_delete_user!!.apiUrl, carol)!!.email)
        assertEquals(401, failure { api.getUserProfile(profileUrl, carol) }.errorCode)

        // One-time code sign-in: the code the store sends by mail goes to its log here.
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        try {
            api.verifyUser(routes.api_ams_wc_verify_user.apiUrl, guest, mapOf("username" to "dave@shop.test"))
        } finally {
            System.setOut(out)
        }
        val otp = Regex("is (\\d{6})").find(log.toString())!!.groupValues[1]
        assertEquals(403, failure { api.login(routes.api_ams_verify_otp.apiUrl, guest, mapOf("email" to "dave@shop.test", "otp" to "000000x")) }.errorCode)
        assertTrue(api.login(routes.api_ams_verify_otp.apiUrl, guest, mapOf("email" to "dave@shop.test", "otp" to otp))!!.access_token.isNotEmpty())
    }

    @Test
    fun contentRoutesAnswerInTheAppsModels() = runBlocking {
        val h = repository.buildHeaders()
        val blogs = routes.api_ams_wc_get_blogs.apiUrl
        val type = object : TypeToken<PostsData>() {}.type
        val firstPage: PostsData = Gson().fromJson(api.getAllBlogsResponse(blogs, h, mapOf("page" to 1, "per_page" to 2)), type)
        assertEquals(listOf(201L, 202L), firstPage.map { it.id })
        val guides: PostsData = Gson().fromJson(api.getAllBlogsResponse(blogs, h, mapOf("categories" to 21)), type)
        assertEquals(setOf(202L, 203L), guides.map { it.id }.toSet())
        assertEquals("Winter collection is here", api.getPostDetails(blogs, h, mapOf("include[]" to 201)).single().title!!.rendered)
        assertEquals(setOf(205L, 206L), api.getPostDetails(routes.api_ams_wc_get_custom_posts.apiUrl + "/recipe", h, mapOf()).map { it.id }.toSet())
        val categories = api.getAllBlogCategories(routes.api_ams_wc_get_all_blog_categories.apiUrl, h)
        assertEquals(listOf("Care guides"), categories.first { it.name == "Guides" }.children.map { it.name })
        assertEquals(listOf("News", "Guides", "Care guides").toSet(),
            api.getBlogCategories(routes.api_ams_wc_get_custom_posts.apiUrl + "/categories", h).map { it.name }.toSet())
        val pages = routes.api_ams_wc_get_pages.apiUrl
        assertEquals(3, api.getPaginatedPages(pages, h, mapOf("page" to 1, "per_page" to 10)).size)
        assertEquals("About us", api.getPageDetails(pages, h, mapOf("include[]" to "301", "page_id" to "301"))!!.single().title.rendered)

        val alice = repository.buildHeaders(login("alice", "alice-pass-1"))
        val bookmarked = api.getAllBookmarks(routes.api_ams_wc_get_bookmarks!!.apiUrl, alice).string()
        assertEquals(listOf(201L), (Gson().fromJson<PostsData>(bookmarked, type)).map { it.id })
        assertEquals(listOf(201L, 203L), api.addBookmark(routes.api_ams_wc_post_bookmarks_add!!.apiUrl, alice, mapOf("post_ids" to listOf(203))))
        assertEquals(listOf(203L), api.removeBookmark(routes.api_ams_wc_post_bookmarks_remove!!.apiUrl, alice, mapOf("post_ids" to listOf(201))))
    }

    @Test
    fun inAppPurchaseCheckAndAdminRoutesAnswerInTheAppsModels() = runBlocking {
        val bob = repository.buildHeaders(login("bob", "bob-pass-2"))
        val product = Base64.getEncoder().encodeToString("premium_chat".toByteArray())
        val check = api.checkProductPurchase("${routes.api_ams_wc_check_product_purchase!!.apiUrl}/$product", bob)
        assertFalse(check.data!!.is_purchased!!)

        val admin = MyAppsRepository(RemoteDataSource().buildApi(ApiInterface::class.java, server.baseUrl() + "/admin/api/"))
        API.setAMSAdminToken("admin-token-1")
        try {
            val apps = FetchAppsCall(admin, hashMapOf("page" to "1", "limit" to "20"))()!!
            assertEquals(listOf("Demo Shop", "Second Shop"), apps.body()!!.data.map { it.app_name })
            assertEquals(200, (admin.adminLogoutCoroutine() as app.obrilix.android.network.models.adminLogout.EmptyClass).code)
            assertEquals(401, FetchAppsCall(admin, hashMapOf("page" to "1"))()!!.code())
        } finally {
            API.setAMSAdminToken("")
        }
    }
}
