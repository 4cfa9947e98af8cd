/*
 * Holds one reply link's href and a flag marking it embeddable.
 */
package app.obrilix.android.network.models.customApi.webview

data class Reply(
    val embeddable: Boolean,
    val href: String
)
