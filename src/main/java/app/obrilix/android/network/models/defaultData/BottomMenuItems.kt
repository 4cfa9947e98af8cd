/*
 * Holds one menu item's display, icon, web view and purchase settings as an immutable value whose
 * defaults fill in whatever a caller leaves out; being Serializable, the whole item, nested web
 * view settings included, can go through Java serialization.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

/**
 * Every field but iap_product_id has a default, so that one must always be passed; Java
 * serialization throws unless WebViewSettings is also Serializable.
 */
data class BottomMenuItems(
    val status: Int = 0,
    val item_name: String? = "",
    val post_type: String? = "",
    val item_type: String = "",
    val web_view_url:String = "",
    val item_icon:String = "",
    val item_icon_type:String = "",
    val is_default: Int = 0,
    val item_position:Int = 0,
    val slug: String = "",
    val item_icon_flaticon_color: String? = null,
    val item_icon_newtype: String = "",
    val rest_base: String= "",
    val subdropValue: String = "",
    val app_header: String = "",
    val website_footer: String = "",
    val website_header: String = "",
    val hide_html_element_by_class: String = "",
    val hide_html_element_by_id: String = "",
    val item_id: String = "",
    val invidual_selected_item_id: String = "",
    val item_title: String =  "",
    val web_view_protocol: String? = "1",
    val web_view_settings: WebViewSettings? = WebViewSettings(),
    val open_in_external_browser: Boolean? = false,
    val iap_product_id: String?,
): Serializable
