package app.obrilix.android.network.models.customApi.webview

/**
 * A WordPress media item; the web view opens its link.
 */
data class CustomApiWebview(
    val id: Int? = null,
    val link: String = "",
    val guid: Guid? = null,
    val title: Title? = null,
    val source_url: String? = null,
    val _links: Links? = null
)
