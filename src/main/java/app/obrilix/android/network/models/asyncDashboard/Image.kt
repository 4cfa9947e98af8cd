package app.obrilix.android.network.models.asyncDashboard

/**
 * A product image; src is its full-size URL.
 */
data class Image(
    val id: Int? = null,
    val src: String = "",
    val thumbnail: String? = null,
    val name: String? = null,
    val alt: String? = null
)
