/*
 * Holds a single href string; Links keeps a list of these under self.
 */
package app.obrilix.android.network.models.submitReview

data class Self(
    val href: String
)
