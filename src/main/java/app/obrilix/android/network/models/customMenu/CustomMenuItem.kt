/*
 * Holds one custom menu entry as an immutable value and nests entries into a tree through its
 * children list of the same type, so a whole menu is walked by recursing into children.
 */
package app.obrilix.android.network.models.customMenu

/**
 * Only ID, children, object, object_id, post_type, title, type and url must be passed. Every other
 * field defaults to an empty string or zero, or to null for classes, and can still be given null
 * explicitly.
 */
data class CustomMenuItem(
    val ID: Int,
    val attr_title: String? =  "",
    val children: List<CustomMenuItem>,
    val classes: List<String>? = null,
    val comment_count: String? =  "",
    val comment_status: String? = "",
    val db_id: Int? =  0,
    val description: String? =  "",
    val filter: String? =   "",
    val guid: String? =  "",
    val menu_item_parent: String? =  "",
    val menu_order: Int? =  0,
    val `object`: String,
    val object_id: String,
    val ping_status: String? =  "",
    val pinged: String? =  "",
    val post_author: String? =  "",
    val post_content: String? =  "",
    val post_content_filtered: String? =  "",
    val post_date: String? =  "",
    val post_date_gmt: String? =  "",
    val post_excerpt: String? =  "",
    val post_mime_type: String? = "",
    val post_modified: String? =  "",
    val post_modified_gmt: String? =  "",
    val post_name: String? =  "",
    val post_parent: Int? =  0,
    val post_password: String? =  "",
    val post_status: String? =   "",
    val post_title: String? =  "",
    val post_type: String,
    val target: String? =   "",
    val title: String,
    val to_ping: String? = "",
    val type: String,
    val type_label: String? =  "",
    val url: String,
    val xfn: String? =  "",
)
