/*
 * Pairs a feature payload with a status code, both defaulting to non-null values.
 */
package app.obrilix.android.network.models.defaultData

data class WhiteLabelFeature(
    val data: DataWhiteLabelFeature? = DataWhiteLabelFeature(),
    val status: Int? = 0
)
