package app.obrilix.android.network.models.defaultData

/**
 * Represents the settings for a web view.
 *
 * @property show_app_header Indicates whether the app header should be shown.
 * @property show_web_view_footer Indicates whether the footer of the web view should be shown.
 * @property show_web_view_sidebar_bool Indicates whether the sidebar of the web view should be shown.
 * @property show_web_view_header Indicates whether the header of the web view should be shown.
 * @property hide_html_element_by_class The class name of HTML elements that should be hidden.
 * @property hide_html_element_by_id The ID of HTML elements that should be hidden.
 */
data class WebViewSettings(
    val show_app_header: Int? = 0,
    val show_web_view_footer: Int? = 0,
    val show_web_view_sidebar_bool: Int? = 0,
    val show_web_view_header: Int? = 0,
    val hide_html_element_by_class: String? = "",
    val hide_html_element_by_id: String? = ""
)
