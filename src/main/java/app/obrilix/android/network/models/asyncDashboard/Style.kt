/*
 * Carries the display settings for one dashboard section as a plain data holder with no behaviour
 * of its own. Most colours appear twice, as a string and as a matching nested colour object, so
 * both forms travel together. Layout, column counts, shapes, banner text and web-view visibility
 * flags sit alongside the colours.
 */
package app.obrilix.android.network.models.asyncDashboard

/**
 * When a caller omits an argument, optional colour strings default to an empty string, except
 * section_button_text_color, which defaults to "#000000", and nested colour objects default to
 * null. All other fields must be supplied, including the non-null categories_text_bg_color_object.
 * The web-view and category-name switches are Ints, while view_more is a Boolean.
 */
data class Style(
    val blog_categories_bg_color: String? = "",
    val blog_categories_bg_color_object: BlogCategoriesBgColorObject? = null,
    val blog_categories_columns: Int,
    val blog_categories_shape: String,
    val blog_categories_text_color: String? = "",
    val blog_categories_text_color_object: BlogCategoriesTextColorObject? = null,
    val categories_solid_bg_color: String? = "",
    val categories_solid_bg_color_object: CategoriesSolidBgColorObject? = null,
    val categories_solid_text_color: String,
    val categories_solid_text_color_object: CategoriesSolidTextColorObject? = null,
    val categories_text_bg_color: String,
    val categories_text_bg_color_object: CategoriesTextBgColorObject,
    val categories_text_font_color: String? = "",
    val categories_text_font_color_object: CategoriesTextFontColorObject? = null,
    val color: String,
    val height: String,
    val hide_html_element_by_class: String,
    val hide_html_element_by_id: String,
    val layout: String,
    val main_banner_font_color: String? = "",
    val main_banner_font_color_object: MainBannerFontColorObject? = null,
    val main_banner_font_name: String? = "",
    val main_banner_font_size: String,
    val main_banner_solid_color: String? = "",
    val main_banner_solid_color_object: MainBannerSolidColorObject? = null,
    val main_banner_text: String,
    val main_banner_text_align: String,
    val product_categories_columns: Int,
    val product_categories_shape: String,
    val product_categories_type: Int,
    val section_bg_color: String? = "",
    val section_bg_color_object: SectionBgColorObject? = null,
    val section_button_color: String? = "",
    val section_button_color_object: SectionButtonColorObject? = null,
    val section_button_text_color: String? = "#000000",
    val section_button_text_color_object: SectionButtonTextColorObject? = null,
    val section_heading_color: String,
    val section_heading_color_object: SectionHeadingColorObject? = null,
    val show_product_category_name: Int,
    val show_web_view_footer: Int,
    val show_web_view_header: Int,
    val show_web_view_header_footer: Int,
    val show_web_view_sidebar_bool: Int,
    val view_more: Boolean,
    val view_type: String,
    val width: String
)
