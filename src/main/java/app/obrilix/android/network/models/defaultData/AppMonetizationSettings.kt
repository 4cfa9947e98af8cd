/*
 * Holds one integer setting, fit_banner_ad_in_full_screen, for monetization.
 */
package app.obrilix.android.network.models.defaultData

data class AppMonetizationSettings(
    val fit_banner_ad_in_full_screen: Int
)
