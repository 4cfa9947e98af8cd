package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a theme object for the app, which includes various settings and configuration options.
 *
 * @property app_icon_screen The settings for the app icon screen.
 * @property app_settings_screen_one The settings for the first screen of the app settings.
 * @property app_settings_screen_two The settings for the second screen of the app settings.
 * @property base_style The base style settings for the app.
 * @property dashboard_screen The settings for the dashboard screen.
 * @property loginSignupScreen The settings for the login and signup screens.
 * @property splash_screen The settings for the splash screen.
 * @property store_id The ID of the store.
 * @property app_settings The app settings.
 * @property subscription_add_ons The subscription add-ons settings.
 * @property app_monetization The app monetization settings.
 * @property white_label_status The white label status.
 */
data class Theme(
    val app_icon_screen: AppIconScreen? = AppIconScreen(),
    val app_settings_screen_one: ArrayList<Any?>? = arrayListOf(),
    val app_settings_screen_two: ArrayList<Any?>? = arrayListOf(),
    val base_style: BaseStyle? = BaseStyle(),
    val dashboard_screen: DashboardScreen? = DashboardScreen(),
    @SerializedName("loginsignup_screen")
    @Expose
    val loginSignupScreen: LoginSignupScreen? = LoginSignupScreen(),
    val splash_screen: SplashScreen? = SplashScreen(),
    val store_id: String? = "",
    var app_settings: AppSettings? = AppSettings(),
    val subscription_add_ons: SubscriptionAddOns? = null,
    val app_monetization: AppMonetization? = null,
    val white_label_status: Int? = 0,
) : Serializable
