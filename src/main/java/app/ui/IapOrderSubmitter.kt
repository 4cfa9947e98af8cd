/*
 * Builds an in-app purchase order from a completed billing result and submits it through the
 * wish-list view model. When run in a coroutine, it takes the product details from the result
 * pair. It gathers the endpoint, payment method, billing address and login token from ApiData,
 * then nests them into one field map. That map goes to loadFilteredProducts together with an
 * authorization header. Finally the product details are stored back on the owning fragment.
 */
package app.ui

import app.obrilix.android.network.ApiData
import app.viewmodels.WishListViewModel
import app.viewmodels.loadFilteredProducts
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class IapOrderSubmitter(
    private val owner: ProductListComposeFragment,
    private val productId: String?,
    private val purchaseResult: Pair<*, *>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The pair's second element must be ProductDetails. A null or another type throws here,
        // before any data is read or sent.
        val productDetails = purchaseResult.second!! as ProductDetails
        val context = owner.requireContext()
        val defaultData = ApiData.instance.getDefaultData(context)
        val apiUrl = defaultData.api_version_info?.api_ams_wc_post_create_iap_order?.apiUrl!!
        val paymentMethod = ApiData.instance.getPaymentMethod(context)

        // Locally saved billing data wins and the profile's billing is the fallback. When both are
        // null, every check below fails and billing is an empty map.
        val billing = ApiData.instance.getLocalBillingData(context)
            ?: ApiData.instance.getUserProfileData(context)?.billing

        // Only non-empty fields are copied, so an address with just a city set yields a one-entry
        // map.
        val billingData = HashMap<String, String>().apply {
            if (!billing?.address_1.isNullOrEmpty()) put("address_1", billing?.address_1!!)
            if (!billing?.address_2.isNullOrEmpty()) put("address_2", billing?.address_2!!)
            if (!billing?.city.isNullOrEmpty()) put("city", billing?.city!!)
            if (!billing?.company.isNullOrEmpty()) put("company", billing?.company!!)
            if (!billing?.country.isNullOrEmpty()) put("country", billing?.country!!)
            if (!billing?.first_name.isNullOrEmpty()) put("first_name", billing?.first_name!!)
            if (!billing?.last_name.isNullOrEmpty()) put("last_name", billing?.last_name!!)
            if (!billing?.postcode.isNullOrEmpty()) put("postcode", billing?.postcode!!)
            if (!billing?.state.isNullOrEmpty()) put("state", billing?.state!!)
            if (!billing?.phone.isNullOrEmpty()) put("phone", billing?.phone!!)
            if (!billing?.email.isNullOrEmpty()) put("email", billing?.email!!)
        }

        val lineItemFields = HashMap<String, Any>().apply {
            // The line item always has quantity 1. A missing product id becomes an empty string
            // here, while the top-level product_id below keeps the null.
            put("product_id", productId ?: "")
            put("quantity", 1)
        }
        val lineItems = arrayListOf(lineItemFields)

        val purchaseData = productDetails.oneTimePurchaseOfferDetails
        val orderFields = HashMap<String, Any?>().apply {
            put("appAccountToken", owner.currentQuery)
            put("product_id", productId)
            put("customer_id", defaultData.user_id.toString())
            put("payment_method", paymentMethod?.id ?: "")
            put("payment_method_title", paymentMethod?.method_title ?: "")
            // The price arrives in micros, so 4_990_000 becomes 4.99. Missing one-time offer
            // details give 0.0.
            put("amount", (purchaseData?.priceAmountMicros ?: 0L).toDouble() / 1_000_000)
            put("currency", purchaseData?.priceCurrencyCode ?: "")
            put("billing", billingData)
            put("line_items", lineItems)
            put("coupon_lines", ArrayList<Any>())
            put("status", "completed")
            put(
                "meta_data",
                arrayListOf(hashMapOf("key" to "ams_iap_charged_amount", "value" to (purchaseData?.formattedPrice ?: "")))
            )
        }

        val loginData = ApiData.instance.getLoginData(context)
        val viewModel = owner.viewModel as WishListViewModel
        // The header joins token type and access token with a space, as in "Bearer abc123".
        viewModel.loadFilteredProducts(
            apiUrl,
            orderFields,
            "${loginData?.token_type} ${loginData?.access_token}",
        )
        // Runs only after the request has been handed to the view model.
        owner.billingClient = productDetails
    }
}
