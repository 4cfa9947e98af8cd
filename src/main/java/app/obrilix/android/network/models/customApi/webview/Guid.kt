/*
 * Wraps a single rendered string, with no parsing or checks here.
 */
package app.obrilix.android.network.models.customApi.webview

data class Guid(
    val rendered: String
)
