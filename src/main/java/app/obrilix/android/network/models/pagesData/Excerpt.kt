package app.obrilix.android.network.models.pagesData

/**
 * The excerpt may carry no text.
 */
data class Excerpt(
    val `protected`: Boolean, val rendered: String? = null
)
