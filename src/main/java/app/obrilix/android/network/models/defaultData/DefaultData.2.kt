package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.SerializedName

/**
 * Several fields have no default, so Gson finds no no-arg constructor and creates the object
 * without running one. Defaults here then never apply, and missing JSON keys leave even non-null
 * fields null. Fields typed Any take whatever JSON type arrives, so a number comes back as Double.
 * JSON key "custom_translations" fills custom_translation.
 */
data class DefaultData(
    var ams_url: Any = 0,
    var error: Any = 0,
    var store_id: Any = "",
    var ams_users_can_register: Boolean = false,
    var service: Int = 0,

    var app_name: String = "",
    var api_enabled: Any = "",

    var home_url: Any = "",

    var language: Any = "",
    var site_url: Any? = "",
    var currency: Any = "",
    var currency_symbol: String,
    var aws_url: String,
    var store_authorization: Int,
    var active_plugins: List<ActivePlugins>,
    var pages: List<Pages>,
    var multisite_connected_stores: ArrayList<MultisiteConnectedStores>?,
    var taxonomies: Taxonomy? = Taxonomy(),
    var payment_success_callback_urls: List<String>? = ArrayList(),
    val payment_fail_callback_urls: List<String>? = ArrayList(),
    val aws_directory: AwsDirectories? = AwsDirectories(),
    var theme: Theme? = Theme(),
    var api_version_info: ApiVersionInfo? = ApiVersionInfo(),
    val account_settings: ArrayList<AccountSettings>? = null,
    var post_types: ArrayList<PostTypes>,
    var api_v1_baseurl: String? = "",
    var api_v1_status: Int = 0,
    var api_v2_baseurl: String? = "",
    var api_v2_status: Int? = null,
    var date_format: String = "F j, Y",
    var time_format: String = "g:i a",
    val app_id: Int? = 0,
    val user_id: Int? = 0,
    @SerializedName("custom_translations")
    var custom_translation: Map<String, Map<String, String>>? =null
)
