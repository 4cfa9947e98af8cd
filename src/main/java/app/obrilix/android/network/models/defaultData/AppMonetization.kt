/*
 * Bundles the monetization sections; only ios defaults to a fresh Ios() instance rather than null.
 */
package app.obrilix.android.network.models.defaultData

data class AppMonetization(
    val android: Android? = null,
    val ios: Ios? = Ios(),
    val app_monetization_data: AppMonetizationData? = null,
    val app_monetization_settings: AppMonetizationSettings? = null,
    val implementation_version: String? = null
)
