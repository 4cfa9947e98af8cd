/*
 * Six nullable string fields; the backtick name allows a hyphenated property.
 */
package app.obrilix.android.network.models.settings

data class Options(
    val price: String?,
    val date: String?,
    val rating: String?,
    val popularity: String?,
    val menu_order: String?,
    val `price-desc`: String?
)
