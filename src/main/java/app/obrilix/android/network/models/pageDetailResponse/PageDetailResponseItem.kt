/*
 * Holds one page record from the page detail response; its title and content use the commonModel
 * types rather than this package's Title.
 */
package app.obrilix.android.network.models.pageDetailResponse

/**
 * Only _links can be reassigned; _links, content, excerpt and guid default to null, while acf,
 * ams_acf and meta are typed Any.
 */
data class PageDetailResponseItem(
    var _links: Links? = null,
    val acf: Any,
    val ams_acf: Any,
    val author: Int,
    val comment_status: String,
    val content: app.obrilix.android.network.models.commonModel.Content? = null,
    val date: String,
    val date_gmt: String,
    val excerpt: Excerpt? = null,
    val featured_media: Int,
    val guid: Guid? = null,
    val id: Long,
    val link: String,
    val menu_order: Int,
    val meta: Any,
    val modified: String,
    val modified_gmt: String,
    val parent: Int,
    val ping_status: String,
    val slug: String,
    val status: String,
    val template: String,
    val title: app.obrilix.android.network.models.commonModel.Title,
    val type: String
)
