/*
 * Holds one id and key entry whose value is typed Any, so readers must check its type.
 */
package app.obrilix.android.network.models.asyncDashboard

data class MetaData(
    val id: Int,
    val key: String,
    val value: Any
)
