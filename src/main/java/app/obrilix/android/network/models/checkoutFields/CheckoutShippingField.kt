/*
 * Describes one shipping checkout field with its rules; unlike the other text properties, country
 * is non-null and defaults to an empty string.
 */
package app.obrilix.android.network.models.checkoutFields

data class CheckoutShippingField(
    val autocomplete: String?="",
    val `class`: Any,
    val country: String ="",
    val country_field: String?="",
    val custom: Boolean,
    val enabled: Boolean,
    val field_name: String?="",
    val label: String?="",
    val options: List<Any>,
    val placeholder: String?="",
    val priority: Int,
    val required: Boolean,
    val type: String?="",
    val validate: List<String>
)
