package app.obrilix.android.network

/**
 * App-wide API settings. Store credentials, environment and hosts are vars: Splash, multisite and
 * preview sign-in assign them at run time, and runs and tests point them at a local server.
 */
object API {
    var APP_CODE_VERSION = "1.0"
    var IS_DEMO = false
    var APPETIZE_BUILD = false

    var AMS_CLIENT_ID = ""
    var AMS_CLIENT_SECRET = ""

    /** "live", "test", "stage" or "dev"; anything but "live" logs request bodies. */
    var AMS_ENVIRONMENT = "live"

    /** 1 when push notifications are on. */
    var isPushNotificationEnable = 1

    @JvmName("pushNotificationEnabled")
    fun isPushNotificationEnable() = isPushNotificationEnable

    /** "woocommerce", "wordpress" or "shopify". */
    var appProductType = "woocommerce"

    @JvmName("appProductType")
    fun getAppProductType() = appProductType

    var aMSAdminToken = ""

    @JvmName("updateAMSAdminToken")
    fun setAMSAdminToken(token: String) {
        aMSAdminToken = token
    }

    var UDID = ""
    var HOME_URL = ""
    var CLIENT_PORTAL_URL = "http://127.0.0.1/"
    /** The live key's placeholder, as LoginWorkerClass names it. */
    var LOGIN_PUSHER_KEY = "YOUR_PUSHER_LIVE_KEY"

    // Chat module names, as the default data's chat settings name them.
    const val CUSTOM_SCRIPT = "custom_script"
    const val TAWK_TO = "tawk_to"
    const val CUSTOM_URL = "custom_url"
    const val LIVE_CHAT = "live_chat"
    const val ZENDESK_CHAT = "zendesk_chat"
    const val INTERCOM_CHAT = "intercom_chat"
}
