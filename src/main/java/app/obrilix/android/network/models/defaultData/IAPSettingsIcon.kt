/*
 * Holds four optional strings for an icon and background, each null when absent.
 */
package app.obrilix.android.network.models.defaultData

data class IAPSettingsIcon(
    val background: String? = null,
    val icon: String? = null,
    val default_background: String? = null,
    val default_logo: String? = null
)
