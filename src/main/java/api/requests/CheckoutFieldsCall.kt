package api.requests

/**
 * Fetches checkout fields for the token with default headers.
 */
class CheckoutFieldsCall(
    private val repository: CheckoutRepository,
    private val token: String
) {
    suspend operator fun invoke() = repository.apiInterface.getCheckoutFields(token,repository.buildHeaders())
}
