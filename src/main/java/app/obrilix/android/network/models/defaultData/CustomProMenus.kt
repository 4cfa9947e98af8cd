/*
 * Describes one menu entry as a Java-serializable value, where entries can nest through a children
 * list of the same type.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

/**
 * Every parameter except iap_product_id has a default, so callers must always pass it.
 * isCustomProMenu is the only mutable property. Serializing succeeds only if a non-null
 * web_view_settings is itself Serializable.
 */
data class CustomProMenus(

    val status: Int = 0,
    val item_position: Int? = 0,
    val item_name: String? = "",
    val item_type: String = "",
    val item_icon: String = "",
    val item_icon_type: String = "",
    val item_icon_newtype: String = "",
    val rest_base: String = "",
    val slug: String? = "",
    val post_type: String? = "",
    val item_title: String = "",
    val web_view_url: String = "",
    val individual_selected_item_id: String = "",
    val selected_item_name: String = "",
    val item_icon_flaticon_color: String? = null,
    val web_view_settings: WebViewSettings? = WebViewSettings(),
    val `object`: String = "",
    val objectId: String = "",
    val type: String = "",
    var isCustomProMenu: Boolean = true,
    val children: List<CustomProMenus>? = null,
    val value: String? = null,
    val item_is_default: Int? = 0,
    val open_in_external_browser: Boolean? = false,
    // In-app purchase product ID
    val iap_product_id: String?


    ) : Serializable
