/*
 * Pairs a DataLanguageSupportFeature payload with an Int status; both default to non-null values.
 */
package app.obrilix.android.network.models.defaultData

data class LanguageSupportFeature(
    val data: DataLanguageSupportFeature? = DataLanguageSupportFeature(),
    val status: Int? = 0
)
