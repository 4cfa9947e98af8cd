/*
 * Carries display settings for the web view and the pages listing and detail screens as nullable
 * values. The _bool fields, margins and layout are Strings, the share option is an Int, and three
 * colours are ColorObject1 instances. Every field has a default, so an instance can be built with
 * no arguments.
 */
package app.obrilix.android.network.models.defaultData

/**
 * String fields default to empty while the colour and share fields default to null, so an unset
 * value can show up as either, depending on the field.
 */
data class CMSSettings(
    val enable_web_view_interface_bool: String? = "",
    val enable_hyperlinks_on_web_view_bool: String? = "",
    val enable_form_inputs_on_web_view_bool: String? = "",
    val background_color_object_on_pages_listing_page: ColorObject1? = null,
    val text_color_object_on_pages_listing_page: ColorObject1? = null,
    val tile_background_color_object_on_pages_listing_page: ColorObject1? = null,
    val enable_share_feature_on_pages_detail_page: Int? = null,
    val section_margin_left_on_pages_detail_page: String? = "",
    val section_margin_right_on_pages_detail_page: String? = "",
    val section_margin_top_on_pages_detail_page: String? = "",
    val section_margin_bottom_on_pages_detail_page: String? = "",
    val pages_layout: String? = ""
) {

    /**
     * Lists all twelve fields in declaration order in the Name(field=value) layout a data class
     * would generate; nested colours print through their own toString.
     */
    override fun toString(): String {
        return "CMSSettings(enable_web_view_interface_bool=$enable_web_view_interface_bool, enable_hyperlinks_on_web_view_bool=$enable_hyperlinks_on_web_view_bool, enable_form_inputs_on_web_view_bool=$enable_form_inputs_on_web_view_bool, background_color_object_on_pages_listing_page=$background_color_object_on_pages_listing_page, text_color_object_on_pages_listing_page=$text_color_object_on_pages_listing_page, tile_background_color_object_on_pages_listing_page=$tile_background_color_object_on_pages_listing_page, enable_share_feature_on_pages_detail_page=$enable_share_feature_on_pages_detail_page, section_margin_left_on_pages_detail_page=$section_margin_left_on_pages_detail_page, section_margin_right_on_pages_detail_page=$section_margin_right_on_pages_detail_page, section_margin_top_on_pages_detail_page=$section_margin_top_on_pages_detail_page, section_margin_bottom_on_pages_detail_page=$section_margin_bottom_on_pages_detail_page, pages_layout=$pages_layout)"
    }
}
