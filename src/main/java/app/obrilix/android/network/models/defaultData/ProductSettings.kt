/*
 * Holds product display settings: listing and detail page options, discount and cart badge
 * styling, and wishlist switches, each with a default that applies when that constructor argument
 * is omitted.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Switches are Int rather than Boolean, with 1 or 0 as their defaults, so
 * show_discount_percentage_bool starts off (0) while enable_discount_badge starts on (1). Colours
 * are "#rrggbb" strings. All fields are nullable except image_shape_on_listing_page and
 * image_ratio_on_listing_page, which are non-null Strings. As a data class, equals, hashCode and
 * copy cover every field.
 */
data class ProductSettings(
    val show_related_products_bool: Int? = 1,
    val show_discount_percentage_bool: Int? = 0,
    val show_additional_information_bool: Int? = 1,
    val show_product_filter_and_sorting_bool: Int? = 1,
    val show_out_of_stock_bool: Int? = 1,
    val show_product_search_bool: Int? = 1,
    val enable_web_view_interface_bool: Int? = 0,
    val fit_image_horizontally: Int? = 1,
    val product_view_style: String? = "",
    val enable_discount_badge: Int? = 1,
    val discount_badge_bg_colour: String? = "#f34949",
    val discount_badge_bg_colour_object: ColorObject1? = null,
    val discount_badge_text_colour: String? = "#ffffff",
    val discount_badge_text_colour_object: ColorObject1? = null,
    val enable_cart_badge: Int? = 1,
    val cart_badge_counter_bg_colour: String? = "#f34949",
    val cart_badge_counter_text_colour: String? = "#ffffff",
    val show_sort_on_listing_page: Int? = 1,
    val show_filter_on_listing_page: Int? = 1,
    val show_add_to_cart_on_listing_page: Int? = 1,
    val show_center_crop_images_on_listing_page: Int? = 1,
    val image_shape_on_listing_page: String = "",
    val image_ratio_on_listing_page: String = "",
    val show_images_in_gallery: Int? = 1,
    val show_images_as_thumbnails_in_gallery: Int? = 1,
    val image_ratio_on_detail_page: String? = "",
    val filter_related_products_by_on_detail_page: String? = "default",
    val show_additional_information_as_list_on_detail_page: Int? = 0,
    val show_center_crop_images_on_detail_page: Int? = 0,
    //wishlist settings
    val enable_wishlist: Int? = 0,
    val enable_wishlist_on_listing_page: Int? = 0,
    val enable_wishlist_on_detail_page: Int? = 0
)
