/*
 * Holds the href of one collection link in the links lists.
 */
package app.obrilix.android.network.models.pageDetailResponse

data class Collection(
    val href: String
)
