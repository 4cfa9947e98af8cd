/*
 * Wraps a nullable payload and status; omitted fields default to a fresh payload and zero.
 */
package app.obrilix.android.network.models.defaultData

data class MultiSiteSupportFeature(
    val data: DataMultiSiteSupportFeature? = DataMultiSiteSupportFeature(),
    val status: Int? = 0
)
