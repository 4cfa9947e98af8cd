/*
 * Holds one store entry's data in a mutable data class: client credentials, store and app
 * identity, country display, map and marker styling, and launch display settings, with equals,
 * hashCode and copy generated over all fields.
 */
package app.obrilix.android.network.models.defaultData

/**
 * Every field except is_parent has a default, so each construction must pass is_parent; the map
 * and marker fields may be null.
 */
data class MultisiteConnectedStores(
    var client_id: String = "",
    var country_iso: String = "",
    var country_name: String = "",
    var is_parent: Int,
    var show_site_url: Int = 1,
    var show_app_name: Int = 1,
    var show_app_icon: Int = 0,
    var app_name: String = "",
    var show_country_name: Int = 1,
    var show_country_flag: Int = 1,
    var client_secret: String = "",
    var store_url: String = "",
    var plan: String = "",
    var app_icon_image: String = "",
    var app_id: Int = 0,
    var user_id: Int = 0,
    var title: String = "",
    var show_locations: Int = 0,
    var map_coordinates: MapCoordinates? = null,
    var location_marker_image: String? = "",
    var location_marker_color_object: ButtonColorObject? = null,
    var selected_location_marker_color_object: ButtonColorObject? = null,
    var is_black_icon: Int? = 0,
    var show_distance: Int? = 0,
    var layout: String = "",
    var show_on_every_launch: Int = 0,
    var show_on_first_launch: Int = 0
)
