/*
 * Wraps one non-null rendered string as an immutable value with generated equality and copy.
 */
package app.obrilix.android.network.models.postsData

data class Guid(
    val rendered: String
)
