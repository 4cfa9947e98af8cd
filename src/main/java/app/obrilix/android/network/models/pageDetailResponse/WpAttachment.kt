package app.obrilix.android.network.models.pageDetailResponse

/**
 * One attachment link of the _links of the page.
 */
data class WpAttachment(
    val href: String? = null
)
