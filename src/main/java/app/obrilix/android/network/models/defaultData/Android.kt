/*
 * Describes ad settings for each app screen. Each screen has an Int toggle paired with a list of
 * AdModel entries, and as a data class it gets value equality and copy.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Every field is nullable with a default, so an omitted constructor argument becomes 0 or an empty
 * list, except web_view_ads, which defaults to null and needs a null check.
 */
data class Android(
    val dashboard_page_toggle: Int? = 0,
    val dashboard_page_ads: List<AdModel>? = listOf(),
    val web_view_toggle: Int? = 0,
    val web_view_ads: List<AdModel>? = null,
    val page_lists_toggle: Int? = 0,
    val page_lists_ads: List<AdModel>? = listOf(),
    val blog_lists_page_toggle: Int? = 0,
    val blog_lists_page_ads: List<AdModel>? = listOf(),
    val blog_categories_page_toggle: Int? = 0,
    val blog_categories_page_ads: List<AdModel>? = listOf(),
    val page_or_blog_detail_page_toggle: Int? = 0,
    val page_or_blog_detail_page_ads: List<AdModel>? = listOf(),
    val product_categories_page_toggle: Int? = 0,
    val product_categories_page_ads: List<AdModel>? = listOf(),
    val product_list_page_toggle: Int? = 0,
    val product_lists_page_ads: List<AdModel>? = listOf(),
    val product_detail_page_toggle: Int? = 0,
    val product_detail_page_ads: List<AdModel>? = listOf(),
    val cart_page_toggle: Int? = 0,
    val cart_page_ads: List<AdModel>? = listOf()
)
