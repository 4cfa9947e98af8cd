/*
 * Bottom menu settings; missing fields default to status 0, enabled 1, a default style and no
 * items.
 */
package app.obrilix.android.network.models.defaultData

data class AppBottomMenu(
    val bottom_menu_status: Int = 0,
    val enable_bottom_menu: Int = 1,
    val bottom_menu_style: BottomMenuStyle? = BottomMenuStyle(),
    val bottom_menu_items: ArrayList<BottomMenuItems>? = null
)
