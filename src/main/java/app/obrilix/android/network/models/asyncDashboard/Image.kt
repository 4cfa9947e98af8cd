package app.obrilix.android.network.models.asyncDashboard

/**
 * A product image; src is its full-size URL, medium and thumbnail the smaller sizes.
 */
data class Image(
    val id: Int? = null,
    val src: String = "",
    val thumbnail: String? = null,
    val medium: String = "",
    val name: String? = null,
    val alt: String? = null
) {
    /** Set on the gallery's thumbnail of the page on show. */
    var isSelected: Boolean = false
}
