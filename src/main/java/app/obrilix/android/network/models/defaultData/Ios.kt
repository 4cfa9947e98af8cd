/*
 * Ios holds ad settings for nine screens: each screen has an Int toggle and a list of AdModel
 * entries, paired by name prefix.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Every parameter has a default (0 or an empty list), so Ios() needs no arguments, but each
 * property is nullable and readers must still handle null.
 */
data class Ios(

    val dashboard_page_toggle: Int? = 0,
    val dashboard_page_ads: List<AdModel>? = emptyList(),

    val page_lists_toggle: Int? = 0,
    val page_lists_ads: List<AdModel>? = emptyList(),

    val blog_lists_page_toggle: Int? = 0,
    val blog_lists_page_ads: List<AdModel>? = emptyList(),

    val blog_categories_page_toggle: Int? = 0,
    val blog_categories_page_ads: List<AdModel>? = emptyList(),

    val page_or_blog_detail_page_toggle: Int? = 0,
    val page_or_blog_detail_page_ads: List<AdModel>? = emptyList(),

    val product_categories_page_toggle: Int? = 0,
    val product_categories_page_ads: List<AdModel>? = emptyList(),

    val product_list_page_toggle: Int? = 0,
    val product_lists_page_ads: List<AdModel>? = emptyList(),

    val product_detail_page_toggle: Int? = 0,
    val product_detail_page_ads: List<AdModel>? = emptyList(),

    val cart_page_toggle: Int? = 0,
    val cart_page_ads: List<AdModel>? = emptyList()

)
