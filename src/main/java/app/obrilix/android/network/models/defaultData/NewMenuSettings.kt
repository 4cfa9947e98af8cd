/*
 * Holds the styling settings for a menu bar and for primary and secondary menus, and gives every
 * field a default so an instance can be built from any subset of values.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Strings default to empty, and colour objects and integer settings default to null. The exception
 * is enable_haptic_on_touch, which is nullable but defaults to 0. Being a data class, equals and
 * copy() cover every field. The primary and secondary groups match each other setting for setting.
 */
data class NewMenuSettings(

    val menu_bar_type: String = "",
    val menu_bg_colour_object: MenuColorObject? = null,
    val menu_border_colour_object: MenuColorObject? = null,
    val menu_logo: String = "",
    val menu_text: String = "",
    val menu_text_colour_object: MenuColorObject? = null,
    val primary_menu_grid_bg_colour_object: MenuColorObject? = null,
    val primary_menu_grid_border_colour_object: MenuColorObject? = null,
    val primary_menu_grid_column: Int? = null,
    val primary_menu_icon_color_object: MenuColorObject? = null,
    val primary_menu_icon_shape: String = "",
    val primary_menu_show_grid_layout: Int? = null,
    val primary_menu_show_icons: Int? = null,
    val primary_menu_show_text: Int? = null,
    val primary_menu_text_color_object: MenuColorObject? = null,
    val secondary_menu_grid_bg_color_object: MenuColorObject? = null,
    val secondary_menu_grid_border_color_object: MenuColorObject? = null,
    val secondary_menu_grid_column: Int? = null,
    val secondary_menu_icon_color_object: MenuColorObject? = null,
    val secondary_menu_icon_shape: String = "",
    val secondary_menu_show_grid_layout: Int? = null,
    val secondary_menu_show_icons: Int? = null,
    val secondary_menu_show_text: Int? = null,
    val secondary_menu_text_color_object: MenuColorObject? = null,
    val enable_haptic_on_touch: Int? = 0
)
