/*
 * Models default configuration data and builds in-app purchase image URLs from it.
 * resolveIapImageUrl picks an asset name or a legacy name and returns https names as they are.
 * Otherwise it joins aws_url with either a default path or user, app and folder segments.
 */
package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.SerializedName

fun DefaultData.resolveIapImageUrl(
    asset: IconObject?,
    legacyFileName: String?,
    isIconAsset: Boolean
): String? {
    // Falls back to the legacy name when the asset name is null or blank, and returns null when
    // neither can be used.
    val name = asset?.name?.takeIf { it.isNotBlank() }
        ?: legacyFileName?.takeIf { it.isNotBlank() }
        ?: return null

    // The match ignores case, so any name that starts with https skips aws_url.
    if (name.startsWith("https", ignoreCase = true)) {
        return name
    }

    // Drops trailing slashes so that each join below adds exactly one slash.
    val base = aws_url.trimEnd('/')

    // Default assets resolve to the shared default logo/background path
    if (asset?.is_default == 1) {
        val defaultRel = if (isIconAsset) {
            aws_directory?.IAPSettings?.default_logo
        } else {
            aws_directory?.IAPSettings?.default_background
        } ?: return null
        if (defaultRel.isBlank()) return null
        // Strips whitespace and outer slashes so that the path follows base cleanly.
        val rel = defaultRel.trim().trim('/')
        return "$base/$rel"
    }

    // Null ids become 0, which gives paths like base/0/0/folder+name.
    val userId = user_id ?: 0
    val appId = app_id ?: 0
    val folder = if (isIconAsset) {
        aws_directory?.IAPSettings?.icon
    } else {
        aws_directory?.IAPSettings?.background
    } ?: ""
    // No slash is added between folder and name, and a missing folder gives
    // base/userId/appId/name.
    return "$base/$userId/$appId/$folder$name"
}

/**
 * Fields with no default, such as aws_url and currency_symbol, must be passed when the class is
 * constructed directly.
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
