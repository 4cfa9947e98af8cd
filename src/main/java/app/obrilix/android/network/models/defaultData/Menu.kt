/*
 * Holds menu configuration as an immutable data class; every property is nullable with a default,
 * so a Menu can be built from partial data.
 */
package app.obrilix.android.network.models.defaultData

import java.util.ArrayList

/**
 * Custom menu groups default to newly built objects and type strings to empty; lists and statuses
 * default to null, except social_menu_status, which defaults to 0.
 */
data class Menu(
    val custom_menu_blogs: CustomMenuBlogs?=CustomMenuBlogs(),
    val custom_menu_categories: CustomMenuCategories?=CustomMenuCategories(),
    val custom_menu_pages: CustomMenuPages?=CustomMenuPages(),
    val default_menus: List<Any>?=null,
    val default_secondary_menu: List<Any>?=null,
    val menu_type: String?="",
    val secondary_menu_type: String?="",
    val custom_pro_menus:ArrayList<CustomProMenus>?=null,
    val primary_menu_status:Int?=null,
    val secondary_menu_status:Int?=null,
    val primary_menu:List<CustomProMenus>?=null,
    val secondary_menu:List<CustomProMenus>?=null,
    val settings:NewMenuSettings?=null,
    val enable_menu:Int?=null,
    val default_menu:CustomProMenus?=null,
    val social_menu_status: Int?=0,
    val social_menu: List<SocialMenu>?=null
)
