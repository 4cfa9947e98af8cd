/*
 * Runs as a coroutine body that turns a finished one-time Play Billing purchase into an order
 * request. It reads the product's offer details from the result pair, and the endpoint URL,
 * payment method, billing address and login token from ApiData, then assembles them into nested
 * maps that describe one order. The request is launched in the view model's scope, so it does not
 * run in this coroutine, and the product details are then stored on the fragment.
 */
package app.ui

import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.ApiAmsWcPostCreateIapOrder
import app.obrilix.android.network.models.login.LoginData
import app.obrilix.android.network.models.payments.PaymentMethodResponse
import app.obrilix.android.network.models.userProfile.Billing
import app.viewmodels.loadWithParams
import com.android.billingclient.api.ProductDetails
import core.PricePair
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class IapOrderCoroutine(
    val fragment: ProductDetailsFragment,
    val productId: String?,
    val resultHolder: PricePair,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Throws if the pair's second slot is null, so callers must fill it before launching this.
        val productDetails = this.resultHolder.second!! as ProductDetails
        val defaultData = ApiData.getInstance().getDefaultData(this.fragment.requireContext())
        val apiUrl: ApiAmsWcPostCreateIapOrder? = defaultData.api_version_info?.api_ams_wc_post_create_iap_order
        // A missing endpoint URL in the default data throws here, before any payload is built.
        val apiUrl2 = apiUrl?.apiUrl!!
        val paymentMethod: PaymentMethodResponse? = ApiData.getInstance().getPaymentMethod(this.fragment.requireContext())
        // Locally saved billing data wins, and the user profile's billing is used only when
        // nothing is saved.
        var localBillingData: Billing? = ApiData.getInstance().getLocalBillingData(this.fragment.requireContext())
        if (localBillingData == null) {
            val userProfileData = ApiData.getInstance().getUserProfileData(this.fragment.requireContext())
            localBillingData = userProfileData?.billing
        }
        val map = HashMap<String, Any>()
        // Only non-empty billing fields are copied, so the billing map may be empty but is always
        // put in the payload.
        if (localBillingData != null) {

            if (!localBillingData.address_1.isNullOrEmpty()) {
                map.put("address_1", localBillingData.address_1!!)
            }
            if (!localBillingData.address_2.isNullOrEmpty()) {
                map.put("address_2", localBillingData.address_2!!)
            }
            if (!localBillingData.city.isNullOrEmpty()) {
                map.put("city", localBillingData.city!!)
            }
            if (!localBillingData.company.isNullOrEmpty()) {
                map.put("company", localBillingData.company!!)
            }
            if (!localBillingData.country.isNullOrEmpty()) {
                map.put("country", localBillingData.country!!)
            }
            if (!localBillingData.first_name.isNullOrEmpty()) {
                map.put("first_name", localBillingData.first_name!!)
            }
            if (!localBillingData.last_name.isNullOrEmpty()) {
                map.put("last_name", localBillingData.last_name!!)
            }
            if (!localBillingData.postcode.isNullOrEmpty()) {
                map.put("postcode", localBillingData.postcode!!)
            }
            if (!localBillingData.state.isNullOrEmpty()) {
                map.put("state", localBillingData.state!!)
            }
            if (!localBillingData.phone.isNullOrEmpty()) {
                map.put("phone", localBillingData.phone!!)
            }
            if (!localBillingData.email.isNullOrEmpty()) {
                map.put("email", localBillingData.email!!)
            }
        }
        val str = this.productId ?: ""
        // The order always has exactly one line item with quantity 1, and a null product id is
        // sent as an empty string.
        val arrayList = ArrayList<Any>()
        val map2 = HashMap<String, Any>()
        map2.put("product_id", str)
        map2.put("quantity", 1)
        arrayList.add(map2)
        val map3 = HashMap<String, Any?>()
        map3.put("appAccountToken", this.fragment.currentUrl)
        map3.put("product_id", str)
        map3.put("customer_id", defaultData.user_id.toString())
        map3.put("payment_method", paymentMethod?.id ?: "")
        map3.put("payment_method_title", paymentMethod?.method_title ?: "")

        val offerDetails = productDetails.oneTimePurchaseOfferDetails

        // Price is given in micros
        val nullableAmount = if (offerDetails != null) offerDetails.priceAmountMicros / 1E06 else 0.0

        map3.put("amount", nullableAmount)

        // The currency code, and the formatted price below, fall back to empty strings when the
        // product has no one-time offer.
        val nullableCurrency = offerDetails?.priceCurrencyCode ?: ""
        map3.put("currency", nullableCurrency)

        map3.put("billing", map)
        map3.put("line_items", arrayList)
        map3.put("coupon_lines", ArrayList<Any>())
        // The status is fixed to completed, and the display-formatted price is sent in meta_data
        // under the key ams_iap_charged_amount.
        map3.put("status", "completed")
        val arrayList2 = ArrayList<Any>()
        val map4 = HashMap<String, Any>()
        map4.put("key", "ams_iap_charged_amount")

        val nullableOriginalPrice = offerDetails?.formattedPrice ?: ""

        map4.put("value", nullableOriginalPrice)
        arrayList2.add(map4)
        map3.put("meta_data", arrayList2)

        val loginData: LoginData? = ApiData.getInstance().getLoginData(this.fragment.requireContext())
        // The header value is the token type and the access token joined by a single space.
        val token = "${loginData?.token_type} ${loginData?.access_token}"
        // The product page's view model posts the IAP order; its answer reaches orderData.
        val viewModel = this.fragment.getViewModel()
        val capturedApiUrl = apiUrl2
        val capturedToken = token

        // Launched in viewModelScope rather than the calling scope, so the request is tied to the
        // view model's lifetime, and its result arrives through the view model rather than being
        // returned here.
        viewModel.viewModelScope.launch { loadWithParams(viewModel, capturedApiUrl, map3 as HashMap<String, Any>, capturedToken) }

        // Set right after the launch, without waiting for the response.
        this.fragment.billingClient = productDetails
    }
}
