/*
 * Holds a single href string; Links keeps a list of these under up.
 */
package app.obrilix.android.network.models.submitReview

data class Up(
    val href: String
)
