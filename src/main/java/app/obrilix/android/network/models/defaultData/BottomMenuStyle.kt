/*
 * Holds the bottom menu's style settings as one immutable value: plain colour strings, colour
 * objects of three types for the bar, icons, text and grid view tiles, and whole-number on/off
 * flags. Every property has a default, so a partial source still builds a complete style object.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Flags are Ints, not Booleans, and their defaults differ: text on the bar starts at 0, while
 * icons, the grid view and its icons and text start at 1. The grid view defaults to 2 columns. The
 * tile-shape and menu icon/text fields default to null, not an empty string.
 */
data class BottomMenuStyle(
    val bottom_menu_bg_colour: String? = "",
    val bottom_menu_show_text: Int = 0,
    val bottom_menu_icon_and_text_colour: String? = "",
    val bottom_menu_selected_item_colour: String? = "",
    val bottom_menu_border_colour: String? = "",
    val bottom_menu_bg_colour_object: ColorObject1? = null,
    val bottom_menu_border_colour_object: ColorObject1? = null,
    val bottom_menu_selected_icon_colour_object: ColorObject1? = null,
    val bottom_menu_icon_colour_object: ColorObject2? = null,
    val bottom_menu_selected_text_colour_object: ColorObject1? = null,
    val bottom_menu_text_colour_object: ColorObject1? = null,
    val enable_haptic_on_touch: Int? = 0,
    val bottom_menu_grid_page_bg_color_object: ButtonColorObject? = null,

    val bottom_menu_grid_view_bg_color_object: ButtonColorObject? = null,

    val bottom_menu_grid_view_icon_color_object: ButtonColorObject? = null,

    val bottom_menu_grid_view_icon_text_color_object: ButtonColorObject? = null,

    val bottom_menu_grid_view_tile_background_color_object: ButtonColorObject? = null,

    val bottom_menu_grid_view_tile_border_color_object: ButtonColorObject? = null,

    val bottom_menu_grid_view_column: Int? = 2,

    val bottom_menu_show_grid_view: Int? = 1,

    val bottom_menu_grid_view_show_icon: Int? = 1,

    val bottom_menu_grid_view_show_text: Int? = 1,

    val bottom_menu_show_icon: Int = 1,

    val bottom_menu_grid_view_tile_shape: String? = null,

    val bottom_menu_icon_colour_type_for_menu: String? = null,

    val bottom_menu_icon_for_menu: String? = null,

    val bottom_menu_text_for_menu: String? = null,

    val bottom_menu_grid_view_selected_icon_color_object: ColorObject1? = null,

    val bottom_menu_grid_view_selected_icon_text_color_object: ColorObject1? = null,

    val bottom_menu_grid_view_selected_tile_background_color_object: ColorObject1? = null,

    val bottom_menu_grid_view_selected_tile_border_color_object: ColorObject1? = null,
)
