/*
 * Holds one link target as a plain href string.
 */
package app.obrilix.android.network.models.settings

data class Collection(
    val href: String
)
