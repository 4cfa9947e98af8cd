/*
 * One up link: its href plus an embeddable flag.
 */
package app.obrilix.android.network.models.customApi.pages

data class Up(
    val embeddable: Boolean,
    val href: String
)
