package app.obrilix.android.network.models.customApi.webview

/**
 * One link of the _links of the item.
 */
data class About(
    val href: String? = null
)
