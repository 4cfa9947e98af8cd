/*
 * Holds a single href string; Links keeps a list of these under collection.
 */
package app.obrilix.android.network.models.submitReview

data class Collection(
    val href: String
)
