/*
 * Wraps the checkout-fields fetch for a token as a suspend function value using the repository's
 * default headers.
 */
package api.requests

import app.obrilix.android.network.models.checkoutFields.CheckoutFieldData

class CheckoutFieldsCall(
    private val repository: CheckoutRepository,
    private val token: String
) : suspend () -> CheckoutFieldData? {
    override suspend fun invoke() = repository.apiInterface.getCheckoutFields(token,repository.buildHeaders())
}
