package app.ui

import app.obrilix.android.network.models.checkoutFields.CustomCheckoutField

/**
 * Text callback that writes each entered value onto the field; kind is not consulted.
 */
class CheckoutFieldInputListener(
    private val field: CustomCheckoutField,
    private val kind: Int,
) : (String) -> Unit {
    // Every kind stores the entered text on the field in the same way
    override fun invoke(data: String) {
        field.userInput = data
    }
}
