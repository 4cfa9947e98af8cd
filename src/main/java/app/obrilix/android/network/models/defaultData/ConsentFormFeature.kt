/*
 * Pairs an int status, default 0, with data that defaults to a new DataConsentFormFeature.
 */
package app.obrilix.android.network.models.defaultData

data class ConsentFormFeature(
    val `data`: DataConsentFormFeature? = DataConsentFormFeature(),
    val status: Int? = 0
)
