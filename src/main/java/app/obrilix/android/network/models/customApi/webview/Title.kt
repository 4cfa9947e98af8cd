/*
 * Wraps a single rendered string, with equality and copying from the data class.
 */
package app.obrilix.android.network.models.customApi.webview

data class Title(
    val rendered: String
)
