/*
 * Holds the base URLs and relative endpoint paths that the Retrofit services are built against.
 * Most entries are vars, so a run can repoint a host or a path, while the const vals are
 * compile-time constants that cannot change. The computed base URLs are fixed when the object
 * initialises, and the getter aliases and builder functions read those bases on each access.
 */
package app.obrilix.android.network

object ApiInventory {
    var IS_BASE_V2_ENABLED =
        true
    var ADMIN_BASE_URL = "https://admin.appbuilder.example/api/"

    /**
     * Both defaults hold the same host, so the V1 and V2 bases match unless one of them is
     * reassigned.
     */
    var DEFAULT_BASE_URL_V1 = "https://v2.wordpress.api.appbuilder.example"
    var DEFAULT_BASE_URL_V2 = "https://v2.wordpress.api.appbuilder.example"

    /**
     * Built once at object initialisation, so reassigning DEFAULT_BASE_URL_V1 later does not
     * change this value; reassign BASE_URL_V1 itself instead. The result ends in "/api" with no
     * trailing slash.
     */
    var BASE_URL_V1 = "$DEFAULT_BASE_URL_V1/api"
    var BASE_URL_V2 = "$DEFAULT_BASE_URL_V2/api"

    // Other names the URL builders use for the two bases; getters, so they follow a reassignment.
    val BASE get() = BASE_URL_V1
    val BASE_URL get() = BASE_URL_V1
    val PATH get() = BASE_URL_V1
    val ROOT get() = BASE_URL_V1
    val basePath get() = BASE_URL_V1
    val BASE_V2 get() = BASE_URL_V2
    val BASE_PATH get() = BASE_URL_V2
    val baseV2Path get() = BASE_URL_V2
    /**
     * Appends the separator unchanged, e.g. getBaseUrl("/") gives BASE_URL_V1 followed by "/", the
     * trailing slash Retrofit requires of a base URL; the empty default returns the bare base.
     */
    fun getBaseUrl(separator: String = "") = BASE_URL_V1 + separator
    fun getV2BaseUrl() = BASE_URL_V2
    fun getBaseUrlV2(separator: String = "") = BASE_URL_V2 + separator

    // The init endpoints per environment (SplashFragment); vars, so a run can point them elsewhere.
    var INIT_URL_TEST_V2 = "https://test.v2.wordpress.api.storeplatform.example/api/init"
    var INIT_URL_TEST_V1 = "https://test.wordpress.api.storeplatform.example/api/wc/init"
    var INIT_URL_STAGE_V2 = "https://stage.v2.wordpress.api.storeplatform.example/api/init"
    var INIT_URL_STAGE_V1 = "https://stage.wordpress.api.storeplatform.example/api/wc/init"
    var INIT_URL_DEV_V2 = "https://dev.v2.wordpress.api.storeplatform.example/api/init"
    var INIT_URL_DEV_V1 = "https://dev.wordpress.api.storeplatform.example/api/wc/init"
    var INIT_URL_V2 = "https://v2.wordpress.api.storeplatform.example/api/init"
    var INIT_URL_V1 = "https://wordpress.api.storeplatform.example/api/wc/init"

    /**
     * Unlike the segments below, these paths begin with "api/", which BASE_URL_V1 and BASE_URL_V2
     * already end in, so appending them to those bases would repeat that segment.
     */
    const val GET_DEFAULT_DATA_V1 = "api/default"
    const val GET_DEFAULT_DATA_V2 = "api/default"
    /**
     * These match the tails of the init URLs above: "/api/wc/init" for V1 and "/api/init" for V2.
     */
    const val GET_INIT_DATA_V1 = "api/wc/init"
    const val GET_INIT_DATA_V2 = "api/init"


    /**
     * Relative segments with no leading slash, so Retrofit resolves them under the base URL's path
     * instead of replacing that path.
     */
    var GET_MENU_DATA = "menu"
    var GET_PAGES = "pages"
    var GET_ALL_BLOGS = "blogs"
    var VERIFY_USER = "verify-user"
    var REGISTER_USER = "register"
    var USER_LOGIN = "login"
    var VERIFY_OTP = "verify-otp"
    var USER_PROFILE = "user/profile"
    var USER_AUTH_COOKIES = "user/auth-cookies"
    var FORGOT_PASSWORD = "lost-password"
    var GET_SETTINGS = "settings"
    var CHANGE_PASSWORD = "user/profile/change-password"
    var DELETE_ACCOUNT = "user/delete"
    var GET_CUSTOM_POSTS = "custom-posts"
    var GET_ALL_BLOG_CATEGORIES = "all-blog-categories"

    var GET_ASYNC_DASHBOARD = "async-dashboard"
    var AMS_PRODUCT_ATTRIBUTES = "ams-product-attributes"
    var AMS_PRODUCT_CATEGORIES = "products/all-categories"
    var GET_PRODUCTS = "products"
    var PRODUCT_DETAILS = "product-details"
    var POINTS_AND_REWARDS = "wc-points-rewards-settings"
    var GET_RATING = "products/reviews/star-ratings"
    var GET_COUNTRIES = "countries"
    var GET_REVIEWS = "products/reviews"
    var SUBMIT_REVIEWS = "products/submit-reviews"
    var COUPONS = "coupons"
    var VERIFY_CART_ITEMS = "verify-cart-items"
    var GET_CHECKOUT_FIELDS = "checkout-fields"
    var PAYMENT_GATEWAYS = "paymentgateways"
    var CREATE_ORDER = "createorder"
    var CREATE_GUEST_ORDER = "create-guest-order"
    var ORDER_DETAILS = "orderdetails"
    var SEARCH_PRODUCTS = "search-products"
    var ORDER = "orders"
    var EFFECTIVE_REWARDS = "wc-points-rewards-effective-discount"
    var WISHLIST = "wishlist"
    var ADD_WISHLIST = "wishlist/add"
    var REMOVE_WISHLIST = "wishlist/remove"
    var CLEAR_WISHLIST = "wishlist/clear"

    var VERIFY_IAP_PURCHASE = "verify-purchase"
    var IAP_TRANSACTION = "iap/save-transaction"
    var IAP_CHECK_PRODUCT_PURCHASE = "iap/check-product-purchase"
    var IAP_CREATE_ORDER = "create-iap-order"

    var ADD_BOOKMARK = "bookmarks/add"
    var REMOVE_BOOKMARK = "bookmarks/remove"
    var BOOKMARK = "bookmarks"
    const val ADMIN_LOGOUT = "user/logout"

    const val GET_ALL_APPS = "user/user-app"
}
