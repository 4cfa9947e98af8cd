/*
 * Pairs an image id with its src; both are mutable strings that default to empty.
 */
package app.obrilix.android.network.models.order

data class Images(
    var id: String = "",
    var src: String = ""
)
