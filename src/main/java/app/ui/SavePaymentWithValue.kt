/*
 * Builds an in-app purchase order from the ProductDetails in result.second and posts it through
 * the fragment's view model. The body combines the billing address, default user data, the stored
 * payment method and the login token. It forms one completed order with a single line item of
 * quantity one.
 */
package app.ui

import app.obrilix.android.network.ApiData
import app.viewmodels.FilteredProductListViewModel
import com.android.billingclient.api.ProductDetails

internal class SavePaymentWithValue(
    private val fragment: WishListFragment,
    private val productId: String?,
    private val result: Pair<*, *>,
) {
    fun save() {
        val productDetails = result.second as ProductDetails
        val map = HashMap<String, Any>()
        val billingMap = HashMap<String, String>()
        val lineItems = ArrayList<HashMap<String, Any>>()
        val dd = ApiData.instance.getDefaultData(fragment.requireContext())
        // Local billing data takes priority; the profile's billing is used only when no local copy
        // exists.
        val billing = ApiData.instance.getLocalBillingData(fragment.requireContext())
            ?: ApiData.instance.getUserProfileData(fragment.requireContext())?.billing
        // Null or empty fields are left out of the billing map instead of being sent as blank
        // strings.
        billing?.address_1?.takeIf { it.isNotEmpty() }?.let { billingMap["address_1"] = it }
        billing?.address_2?.takeIf { it.isNotEmpty() }?.let { billingMap["address_2"] = it }
        billing?.city?.takeIf { it.isNotEmpty() }?.let { billingMap["city"] = it }
        billing?.company?.takeIf { it.isNotEmpty() }?.let { billingMap["company"] = it }
        billing?.country?.takeIf { it.isNotEmpty() }?.let { billingMap["country"] = it }
        billing?.first_name?.takeIf { it.isNotEmpty() }?.let { billingMap["first_name"] = it }
        billing?.last_name?.takeIf { it.isNotEmpty() }?.let { billingMap["last_name"] = it }
        billing?.postcode?.takeIf { it.isNotEmpty() }?.let { billingMap["postcode"] = it }
        billing?.state?.takeIf { it.isNotEmpty() }?.let { billingMap["state"] = it }
        billing?.phone?.takeIf { it.isNotEmpty() }?.let { billingMap["phone"] = it }
        billing?.email?.takeIf { it.isNotEmpty() }?.let { billingMap["email"] = it }
        val lineItem = HashMap<String, Any>()
        // A null productId is sent as an empty string, both here and in the top-level product_id.
        lineItem["product_id"] = productId ?: ""
        lineItem["quantity"] = 1
        lineItems.add(lineItem)
        val pm = ApiData.instance.getPaymentMethod(fragment.requireContext())
        map["appAccountToken"] = fragment.searchText
        map["product_id"] = productId ?: ""
        map["customer_id"] = dd.user_id.toString()
        map["payment_method"] = pm?.id ?: ""
        map["payment_method_title"] = pm?.method_title ?: ""
        val price = productDetails.oneTimePurchaseOfferDetails
        // the price amount is given in micros
        map["amount"] = price?.let { it.priceAmountMicros / 1_000_000.0 } ?: 0.0
        map["currency"] = price?.priceCurrencyCode ?: ""
        map["billing"] = billingMap
        map["line_items"] = lineItems
        map["coupon_lines"] = ArrayList<Any>()
        map["status"] = "completed"
        val metaList = ArrayList<HashMap<String, String>>()
        val meta = HashMap<String, String>()
        // The charged amount is also kept as the store's formatted price text in meta_data.
        meta["key"] = "ams_iap_charged_amount"
        meta["value"] = price?.formattedPrice ?: ""
        metaList.add(meta)
        map["meta_data"] = metaList
        val apiVersionInfo = dd.api_version_info
        val postCreateIapOrderApi = apiVersionInfo?.api_ams_wc_post_create_iap_order
        val postCreateIapOrderApiUrl = postCreateIapOrderApi?.apiUrl

        val loginData = ApiData.instance.getLoginData(fragment.requireContext())
        val viewModel = fragment.viewModel as FilteredProductListViewModel
        // The auth value joins the token type and the access token with a space; for example, type
        // T and token x give "T x".
        val postBodyTagString = "${loginData?.token_type} ${loginData?.access_token}"
        // The create-order URL must be present in default data, because the !! throws before any
        // request is made.
        postBodyTagString.let { it ->
            viewModel.loadMapIntoLiveData(postCreateIapOrderApiUrl!!, map, it)
        }

        fragment.billingClient = productDetails
    }
}
