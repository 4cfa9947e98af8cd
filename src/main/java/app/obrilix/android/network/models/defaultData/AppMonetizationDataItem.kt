/*
 * Describes one ad placement: Android and iOS unit ids and scripts, its locations, and position
 * and size values kept as strings.
 */
package app.obrilix.android.network.models.defaultData

/**
 * If a caller leaves these out, the position is "0" and the size is 320 by 60.
 */
data class AppMonetizationDataItem(
    val ad_status: String,
    val android_ad_custom_script: String,
    val android_ad_unit_id: String,
    val ios_ad_custom_script: String,
    val ios_ad_unit_id: String,
    val location: List<Location>,
    val name: String,
    val type: String,
    val ad_position: String = "0",
    val custom_ad_width: String = "320",
    val custom_ad_height: String = "60"
)
