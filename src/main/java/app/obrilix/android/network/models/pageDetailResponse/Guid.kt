/*
 * Wraps the guid's rendered string, which is its only field.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Guid(
    val rendered: String
)
