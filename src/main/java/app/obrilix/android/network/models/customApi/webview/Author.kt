package app.obrilix.android.network.models.customApi.webview

/**
 * One link of the _links of the item.
 */
data class Author(
    val href: String? = null
)
