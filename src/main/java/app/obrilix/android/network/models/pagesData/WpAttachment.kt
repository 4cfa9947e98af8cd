/*
 * Immutable data class carrying only an href string, with value-based equality.
 */
package app.obrilix.android.network.models.pagesData

data class WpAttachment(
    val href: String
)
