/*
 * Groups additional, billing and shipping field lists; each defaults to null, so readers must
 * null-check.
 */
package app.obrilix.android.network.models.checkoutFields

data class CheckoutFieldData(
    val checkout_additional_fields: List<CustomCheckoutField>? = null,
    val checkout_billing_fields: List<CustomCheckoutField>? = null,
    val checkout_shipping_fields: List<CustomCheckoutField>? = null
)
