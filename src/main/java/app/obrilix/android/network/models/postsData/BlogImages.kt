/*
 * Keeps two non-null strings, named large and medium, together as one value object.
 */
package app.obrilix.android.network.models.postsData

data class BlogImages(
    val large: String, val medium: String
)
