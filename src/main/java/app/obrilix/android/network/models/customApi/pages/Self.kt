/*
 * Holds the href pointing back to the entry itself.
 */
package app.obrilix.android.network.models.customApi.pages

data class Self(
    val href: String
)
