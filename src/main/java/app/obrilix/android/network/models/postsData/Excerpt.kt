/*
 * Pairs a protected flag with rendered text, which may be null and defaults to null when omitted.
 */
package app.obrilix.android.network.models.postsData

data class Excerpt(
    val `protected`: Boolean, val rendered: String? = null
)
