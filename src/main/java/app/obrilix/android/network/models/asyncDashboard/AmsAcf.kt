/*
 * Pairs key and label strings with a value that may be any type.
 */
package app.obrilix.android.network.models.asyncDashboard

data class AmsAcf(
    val key: String,
    val label: String,
    val value: Any
)
