/*
 * Carries a single product_id string, declared var so it can be reassigned after construction.
 */
package app.obrilix.android.network.models.wishlist

data class AddWishList(
    var product_id: String
)
