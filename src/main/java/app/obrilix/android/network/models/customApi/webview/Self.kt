/*
 * Holds a single href string, used as the element type of Links.self.
 */
package app.obrilix.android.network.models.customApi.webview

data class Self(
    val href: String
)
