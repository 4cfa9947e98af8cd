/*
 * Holds two required, non-null strings, large and medium, compared by value.
 */
package app.obrilix.android.network.models.asyncDashboard

data class BlogImages(
    val large: String,
    val medium: String
)
