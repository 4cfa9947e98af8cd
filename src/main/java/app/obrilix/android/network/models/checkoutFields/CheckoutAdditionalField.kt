/*
 * Describes one extra checkout field; omitted text arguments default to empty strings, yet may be
 * null.
 */
package app.obrilix.android.network.models.checkoutFields

data class CheckoutAdditionalField(
    val `class`: Any,
    val custom: Boolean,
    val enabled: Boolean,
    val field_name: String?="",
    val label: String?="",
    val options: List<Any>,
    val placeholder: String?="",
    val priority: Int,
    val type: String?=""
)
