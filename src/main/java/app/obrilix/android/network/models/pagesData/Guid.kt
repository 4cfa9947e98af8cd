package app.obrilix.android.network.models.pagesData

/**
 * Holds only the rendered form of the identifier.
 */
data class Guid(
    val rendered: String
)
