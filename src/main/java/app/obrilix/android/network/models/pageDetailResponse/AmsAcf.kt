/*
 * Groups a key, a label and a value, each held as a string.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class AmsAcf(
    val key: String,
    val label: String,
    val value: String
)
