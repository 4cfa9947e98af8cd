/*
 * Three optional lists of link strings, any of which may be null.
 */
package app.obrilix.android.network.models.cart

data class Links(
    var self: List<String>?,
    var collection: List<String>?,
    var up: List<String>?
)
