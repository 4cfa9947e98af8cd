/*
 * Holds a version history link with its count; neither field is nullable.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class VersionHistory(
    val count: Int,
    val href: String
)
