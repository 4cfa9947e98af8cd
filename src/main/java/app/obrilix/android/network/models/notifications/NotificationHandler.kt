/*
 * Holds a notification's target-item fields as mutable strings that default to empty; only
 * open_in_external_browser also accepts null.
 */
package app.obrilix.android.network.models.notifications

data class NotificationHandler(
    var item_type: String = "",
    var item_id: String = "",
    var item_title: String = "",
    var web_view_url: String = "",
    var slug: String = "",
    var rest_base: String = "",
    var post_type: String = "",
    var open_in_external_browser: String? = ""
)
