/*
 * Runs the last step of checkout: it builds and posts an order, then tracks whether payment ended
 * and moves the user to the order summary, orders list or cart. On a normal checkout,
 * onViewCreated calls createOrder, which builds the order payload from stored addresses, cart
 * products, reward points, checkout fields and coupons and posts it through the view model. When
 * opened from an existing order, loadPaymentUrl shows the payment page in a web view and fetches
 * the order details instead. LiveData observers react to the create-order status and to the
 * fetched details. Three CountDownTimers and showRedirection decide when the web view appears and
 * when navigation happens; onPause cancels all three.
 */
package app.ui

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.activityViewModels
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentPaymentsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.order.GetOrderDetails
import app.obrilix.android.network.models.order.ShippingMethod
import app.obrilix.android.network.models.rewards.RewardLines
import app.obrilix.android.network.models.shipping.Coupons
import app.obrilix.android.network.models.cart.CouponModelElement
import app.obrilix.android.network.models.order.CreateOrderResponse
import app.viewmodels.CartStateHolder
import app.viewmodels.CheckoutViewModel2
import app.viewmodels.RewardPointsViewModel
import app.theme.ShopUtils
import api.requests.OrderRepository
import base.BaseFragment
import com.obvomex.baselibrary.model.AMSWebViewModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.webview.AMSBrowserListener
import com.google.gson.Gson
import fragments.MyOrdersFragment
import org.json.JSONObject

/**
 * Works with CheckoutViewModel2 backed by OrderRepository, and listens to both the title bar and
 * the embedded payment web view.
 */
class PaymentsFragment : BaseFragment<CheckoutViewModel2, FragmentPaymentsBinding, OrderRepository>(),
    AMSTitleBarListener, AMSBrowserListener {

    /**
     * Created in onViewCreated; its onFinish sets the payment web view's visibility according to
     * the service.
     */
    private var timer: CountDownTimer? = null
    /**
     * Assigned in onViewCreated but started only by loadPaymentUrl; after four seconds it shows
     * the web view for services other than 6 and 10.
     */
    var fallbackTimer: CountDownTimer? = null
    /**
     * Set by createOrder from the shared-preferences flag; it picks the authenticated create-order
     * endpoint or the guest one.
     */
    var loggedIn = false
    /**
     * Makes showRedirection schedule its delayed cart-emptying only once; the back-confirmation
     * dialog clears it again.
     */
    private var redirectScheduled = false
    /** Whether the redirection shown is for a paid order; the order summary shows it. */
    private var paid = true
    override fun getViewModelClass(): Class<CheckoutViewModel2> = CheckoutViewModel2::class.java

    /**
     * Builds the repository on an API client made from the base fragment's remoteDataSource.
     */
    override fun getRepository(): OrderRepository {
        return OrderRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    }
    /**
     * Field state filled by createOrder; like lineItems, metaData and the address maps, nothing
     * here clears it, so each call adds to what earlier calls left.
     */
    val shippingLines = arrayListOf<ShippingMethod>()
    /**
     * Asks the view model for the details of orderId, so orderId must already be set. Any failure,
     * including a missing endpoint or detached activity hitting the non-null assertions, is
     * printed and swallowed, and then no details arrive.
     */
    fun fetchOrderDetails() {
        try {
            val endpoint = ApiData.getInstance().getDefaultData(activity?.applicationContext!!).api_version_info?.api_ams_wc_get_order_details?.apiUrl
            val requestJson = GetOrderDetails().apply { order_id = orderId }
            viewModel.getOrderDetails(endpoint!!, requestJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared with the activity through activityViewModels. The JvmName renames the generated
     * getter so it does not clash on the JVM with the public getCartViewModel function below.
     */
    @get:JvmName("cartViewModelValue") private val cartViewModel: RewardPointsViewModel by activityViewModels()
    fun getCartViewModel() = cartViewModel
    /**
     * One map per cart product, sent as line_items.
     */
    val lineItems = arrayListOf<HashMap<String, Any>>()
    val orderParams = HashMap<String, Any>()
    val shippingAddress = hashMapOf<String, String?>()
    val billingAddress = hashMapOf<String, String>()
    val checkoutViewModel: CartStateHolder by activityViewModels()
    /**
     * Taken from the order_status argument; createOrder sends it as the order status unless the
     * payment method is cod.
     */
    var orderStatus = ""
    /**
     * Set from the order_id argument; used for the details request and as the id passed to the
     * order summary.
     */
    var orderId = ""
    /**
     * Key/value pairs sent as the order's meta_data: redeemed points first, then each saved
     * checkout field.
     */
    private val metaData = arrayListOf<RewardLines>()
    /**
     * Builds the order payload in orderParams and posts it. Addresses come from locally saved
     * data, then the user profile. Coupons come from the first non-empty of three sources. If the
     * payment method is cod, the method goes straight to the redirection screen without waiting
     * for the payment page.
     */
    private fun createOrder(){
        @Suppress("UNCHECKED_CAST")
        val couponsLive = cartViewModel.rewardsLiveData.value as? List<Coupons>  // List<Coupons> | null

        // Fallback coupon list kept in ShopUtils
        @Suppress("UNCHECKED_CAST")
        val couponsApply = ShopUtils.pendingItems as List<Coupons>      // List<Coupons>
        // The non-null assertions on both endpoints throw if either URL is missing from the
        // default data.
        val defaultData = ApiData.getInstance().getDefaultData(requireContext())
        val endPoint = defaultData.api_version_info?.api_ams_wc_post_create_order?.apiUrl!!
        val endPoint1 = defaultData.api_version_info?.api_ams_wc_post_create_guest_order?.apiUrl!!
        val paymentType =  ApiData.getInstance().getPaymentMethod(requireContext())
        var shippingData = ApiData.getInstance().getLocalShippingData(requireContext())
        var billingData = ApiData.getInstance().getLocalBillingData(requireContext())
        val shippingMethod = ApiData.getInstance().getShippingMethod(requireContext())
        var shipping = ShippingMethod()
        val settingsData = ApiData.getInstance().getSettingsData(requireContext())
        // Without a saved shipping method, an empty ShippingMethod is still added to
        // shippingLines, but it is sent only when the method has a title.
        if (shippingMethod !=null) {
            shipping = ShippingMethod(shippingMethod.cost, shippingMethod.title,
                shippingMethod.method_id, shippingMethod.id)
        }

        // Falls back to the profile's billing and shipping addresses when nothing was saved
        // locally for this checkout.
        if (billingData == null) {
            billingData =
                ApiData.getInstance().getUserProfileData(requireContext())?.billing
        }
        if (shippingData == null){
            shippingData =
                ApiData.getInstance().getUserProfileData(requireContext())?.shipping
        }
        // When no shipping address exists anywhere, the non-empty billing fields are copied into
        // the shipping address, for example a billing city "Lyon" becomes the shipping city.
        if (shippingData == null) {
            if (billingData?.address_1.isNullOrEmpty().not()) {
                shippingAddress["address_1"] = billingData?.address_1!!
            }
            if (billingData?.address_2.isNullOrEmpty().not()) {
                shippingAddress["address_2"] = billingData?.address_2!!
            }
            if (billingData?.city.isNullOrEmpty().not()) {
                shippingAddress["city"] = billingData?.city!!
            }
            if (billingData?.company.isNullOrEmpty().not()) {
                shippingAddress["company"] = billingData?.company!!
            }
            if (billingData?.country.isNullOrEmpty().not()) {
                shippingAddress["country"] = billingData?.country!!
            }
            if (billingData?.first_name.isNullOrEmpty().not()) {
                shippingAddress["first_name"] = billingData?.first_name!!
            }
            if (billingData?.last_name.isNullOrEmpty().not()) {
                shippingAddress["last_name"] = billingData?.last_name!!
            }
            if (billingData?.postcode.isNullOrEmpty().not()) {
                shippingAddress["postcode"] = billingData?.postcode!!
            }
            if (billingData?.state.isNullOrEmpty().not()) {
                shippingAddress["state"] = billingData?.state!!
            }
        } else {
            if (billingData?.address_1.isNullOrEmpty().not()) {
                shippingAddress["address_1"] = shippingData.address_1
            }
            if (billingData?.address_2.isNullOrEmpty().not()) {
                shippingAddress["address_2"] = shippingData.address_2
            }
            if (billingData?.city.isNullOrEmpty().not()) {
                shippingAddress["city"] = shippingData.city
            }
            if (billingData?.company.isNullOrEmpty().not()) {
                shippingAddress["company"] = shippingData.company
            }
            if (billingData?.country.isNullOrEmpty().not()) {
                shippingAddress["country"] = shippingData.country
            }
            if (billingData?.first_name.isNullOrEmpty().not()) {
                shippingAddress["first_name"] = shippingData.first_name
            }
            if (billingData?.last_name.isNullOrEmpty().not()) {
                shippingAddress["last_name"] = shippingData.last_name
            }
            if (billingData?.postcode.isNullOrEmpty().not()) {
                shippingAddress["postcode"] = shippingData.postcode
            }
            if (billingData?.state.isNullOrEmpty().not()) {
                shippingAddress["state"] = shippingData.state
            }
        }
        // Only non-empty billing fields are sent, so a missing phone leaves out the "phone" key
        // rather than sending an empty value.
        if (billingData?.address_1.isNullOrEmpty().not()) {
            billingAddress["address_1"] = billingData?.address_1!!
        }
        if (billingData?.address_2.isNullOrEmpty().not()) {
            billingAddress["address_2"] = billingData?.address_2!!
        }
        if (billingData?.city.isNullOrEmpty().not()) {
            billingAddress["city"] = billingData?.city!!
        }
        if (billingData?.company.isNullOrEmpty().not()) {
            billingAddress["company"] = billingData?.company!!
        }
        if (billingData?.country.isNullOrEmpty().not()) {
            billingAddress["country"] = billingData?.country!!
        }
        if (billingData?.first_name.isNullOrEmpty().not()) {
            billingAddress["first_name"] = billingData?.first_name!!
        }
        if (billingData?.last_name.isNullOrEmpty().not()) {
            billingAddress["last_name"] = billingData?.last_name!!
        }
        if (billingData?.postcode.isNullOrEmpty().not()) {
            billingAddress["postcode"] = billingData?.postcode!!
        }
        if (billingData?.state.isNullOrEmpty().not()) {
            billingAddress["state"] = billingData?.state!!
        }
        if (billingData?.phone.isNullOrEmpty().not()) {
            billingAddress["phone"] = billingData?.phone!!
        }
        if (billingData?.email.isNullOrEmpty().not()) {
            billingAddress["email"] = billingData?.email!!
        }

        // The shipping line is added on every call, even when it is later left out of the payload.
        shippingLines.add(shipping)
        // Checking for products whether it is variation one or simple product
        val keyValue = ApiData.getInstance().getCartProducts(requireContext())
        // Each cart product becomes one line item. Products with id 0 send their variationId as
        // product_id. Others send variation_id together with the parent id when a variation is
        // set.
        for (item in 0 until keyValue.size) {
            val variation = hashMapOf<String, Any>()
            // Map for top-level properties (always included)
            val baseParams = HashMap<String, Any>()

            // For id 0 with a null variationId, product_id is the empty string.
            if (keyValue[item].id == 0L) {
                baseParams["product_id"] = keyValue[item].variationId ?: ""
            } else {
                // Selected attributes become "attribute_" + slug keys; for example slug "pa_color"
                // with option "red" gives variation["attribute_pa_color"] = "red".
                if (keyValue[item].variationId.isNullOrEmpty().not()) {
                    baseParams["variation_id"] = keyValue[item].variationId ?: ""
                    baseParams["product_id"] = keyValue[item].id.toString()
                    val attributeList = keyValue[item].selectedAttributes
                    for (items in attributeList) {
                        variation["attribute_" + items.slug] = items.option
                    }
                }else{
                    baseParams["product_id"] = keyValue[item].id.toString()

                }
            }
            // The variation map is always sent, and it is empty for simple products.
            baseParams["variation"] = variation

            // toInt on the stored quantity string throws if the string is not numeric.
            baseParams["quantity"] = keyValue[item].quantity.toInt()
            // Only add a top-level price field for service 6
            if (ApiData.getInstance().getDefaultData(requireContext()).service == 6) {
                // A price that fails to parse is skipped silently, so that item goes out without a
                // top-level price.
                try {
                    val currencySymbol = AMSViewUtils.asHtmlString2(
                        ApiData.getInstance().getDefaultData(requireContext()).currency_symbol
                    )
                    val rawPrice = keyValue[item].price
                    val parsedPrice = ShopUtils.parsePrice(rawPrice,settingsData,currencySymbol)
                    baseParams["price"] = parsedPrice
                } catch (ex: Exception) {
                }
            }

            // Add this variation/product to the main line_items list
            lineItems.add(baseParams)
        }
        // The same shared-preferences flag is read in loadPaymentUrl.
        loggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean("isLoggedIn", false)

        // Add the redeemed points to the meta data only when points were applied
        if (ShopUtils.themeName.isNotEmpty() || cartViewModel.pointsLoaded) {
            // A non-empty ShopUtils.themeName wins over the view model's appliedPoints; the view
            // model is used only when themeName is empty and pointsLoaded is true.
            val pointsToApply = if (ShopUtils.themeName.isNotEmpty()) ShopUtils.themeName else cartViewModel.rewardPoints.appliedPoints.toString()
            val paramsValue = RewardLines("_ams_wc_points_redeemed", pointsToApply)
            metaData.add(paramsValue)
        }
        // Captured customer notes from the checkout page dynamic fields (e.g., order_comments)

        val savedCheckoutFields = ApiData.getInstance().getSavedCheckoutFields(requireContext())
        var customerNoteFromFields: String? = null
        // Every saved checkout field is copied into meta_data; the last non-empty order_comments
        // value becomes customer_note.
        if (savedCheckoutFields != null && savedCheckoutFields.size > 0) {
            for (i in 0 until savedCheckoutFields.size) {
                val meta = RewardLines(
                    savedCheckoutFields[i].key,
                    savedCheckoutFields[i].value
                )
                metaData.add(meta)
                // Take the customer note from the "order_comments" field
                if (savedCheckoutFields[i].key == "order_comments" && savedCheckoutFields[i].value.isNullOrEmpty().not()) {
                    customerNoteFromFields = savedCheckoutFields[i].value
                }
            }
        }
        // Apply customer note to order if present
        if (customerNoteFromFields.isNullOrEmpty().not()) {
            orderParams["customer_note"] = customerNoteFromFields!!
        }
        // Service 5 takes the customer id from the default data as a string; every other service
        // uses the profile id, or the empty string when there is no profile.
        val userId:Any = if (defaultData.service == 5){
            defaultData.user_id.toString()
        }else{
            val saveData = ApiData.getInstance().getUserProfileData(requireContext())
            saveData?.id?: ""
        }
        orderParams["customer_id"] = userId
        val paymentMethod = paymentType?.id ?: ""
        orderParams["payment_method"] = paymentMethod
        val paymentMethodTitle = paymentType?.method_title ?: ""
        orderParams["payment_method_title"] = paymentMethodTitle
        orderParams["currency"] = defaultData.currency.toString()
        orderParams["shipping"] = shippingAddress
        orderParams["billing"] = billingAddress
        // shipping_lines is sent only when a saved shipping method with a title exists.
        if (shippingMethod?.title!=null) {
            orderParams["shipping_lines"] = shippingLines
        }

        orderParams["line_items"] = lineItems

        // Turns the coupon elements kept in errorLiveData into Coupons, dropping any entry whose
        // code or amount is null or empty. A cast or mapping failure yields an empty list.
        val mappedCouponsFromArray: List<Coupons> = try {
            @Suppress("UNCHECKED_CAST")
            val cached = cartViewModel.errorLiveData.value as? List<CouponModelElement>
            if (cached.isNullOrEmpty()) {
                emptyList()
            } else {
                cached.mapNotNull { c ->
                    val safeCode = c.code
                    val safeAmount = c.amount
                    if (safeCode.isNullOrEmpty() || safeAmount.isNullOrEmpty()) {
                        null
                    } else {
                        Coupons(code = safeCode, amount = safeAmount)
                    }
                }
            }
        } catch (e: Exception) {
            emptyList()
        }

        // Priority: couponsLive > couponsApply > mappedFromArray
        val finalCoupons: List<Coupons> = when {
            // The first non-empty source wins outright, and the sources are never merged.
            !couponsLive.isNullOrEmpty() -> couponsLive
            !couponsApply.isNullOrEmpty() -> couponsApply       // already Coupons
            mappedCouponsFromArray.isNotEmpty() -> mappedCouponsFromArray
            else -> emptyList()
        }
        android.util.Log.d(
            "OrderDebug",
            "couponsLive=${couponsLive?.size ?: 0}, applyCoupons=${couponsApply.size}, mappedFromArray=${mappedCouponsFromArray.size}"
        )
        // coupon
        if (finalCoupons.isNotEmpty()) {
            // Each chosen coupon is rebuilt with only code and amount; coupon_lines is present in
            // the payload even when empty.
            val couponLines = ArrayList<Coupons>()
            finalCoupons.forEach { c ->
                val couponItem = Coupons(amount = c.amount, code = c.code)
                couponLines.add(couponItem)
            }
            orderParams["coupon_lines"] = couponLines
        } else {
            // Explicitly add empty list when no coupons are present
            orderParams["coupon_lines"] = ArrayList<Coupons>()
        }
        // A payment method id of exactly "cod" overrides any status passed in the arguments with
        // "processing".
        if (orderStatus.isNotEmpty()) {
            orderParams["status"] = orderStatus
        }
        if (paymentType?.id == "cod") {
            orderParams["status"] = "processing"
        }
        orderParams["meta_data"] = metaData
        // Send the order total as "amount"
        if (defaultData.service == 6) {
            // Uses the view model's value when present. Otherwise it sums price times quantity,
            // and a quantity that is not a number counts as 1. For example, 10.0 × "2" plus 5.0 ×
            // "x" gives 25.0. Any exception leaves amount out.
            try {
                val orderAmount = cartViewModel.rewardsListLiveData.value
                if (orderAmount != null) {
                    orderParams["amount"] = orderAmount.toString().toDouble()
                } else {
                    // Fallback: compute amount from the cart prices
                    val currencySymbol = AMSViewUtils.asHtmlString2(defaultData.currency_symbol)
                    // Prices are parsed with the store settings and the HTML-decoded currency
                    // symbol, as for the per-item price above.
                    val computed = keyValue.fold(0.0) { acc, cartItem ->
                        acc + (ShopUtils.parsePrice(cartItem.price, settingsData, currencySymbol) * (cartItem.quantity.toIntOrNull() ?: 1))
                    }
                    orderParams["amount"] = computed.toDouble()
                }
            } catch (_: Exception) { }
        }
        try {
            Log.d("OrderDebug", "CreateOrder payload: ${Gson().toJson(orderParams)}")
        } catch (e: Exception) {
            Log.d("OrderDebug", "CreateOrder payload (hash): $orderParams")
        }

        // Also, check what is actually in coupon_lines before the API call
        val couponLinesValue = orderParams["coupon_lines"]
        // -1 in the log means coupon_lines is not a list.
        val couponLinesSize = (couponLinesValue as? List<*>)?.size ?: -1
        Log.d("OrderDebug", "coupon_lines size before API call: $couponLinesSize")
        // Logged-in users post to the create-order endpoint with a "token_type access_token"
        // authorization value. Guests post to the guest-order endpoint with an empty token.
        if(loggedIn){
            val loginData = ApiData.getInstance().getLoginData(requireContext())
            val authToken = "${loginData?.token_type} ${loginData?.access_token}"
            viewModel.postOrder(endPoint,authToken, orderParams)
        }else{
            viewModel.postOrder(endPoint1,"", orderParams)
        }

        // Unlike the status check above, this one ignores case. A cod order skips the payment
        // page: the redirection screen opens as paid and the web-view timers are stopped.
        if (paymentType?.id.equals("cod", true)) {
            showRedirection(true)
            timer?.cancel()
            fallbackTimer?.cancel()
            return
         }
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentsBinding =
        FragmentPaymentsBinding.inflate(inflater, container, false)

    override fun getApplication2(): Application =
        requireActivity().application



    override fun onRightButtonClick(type: AMSTitleBar.RightButtonType?) {
        super.onRightButtonClick(type)
    }

    /**
     * The title bar's back button asks for confirmation before leaving payment; only "yes" leaves,
     * and it opens the cart.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        val alertDialog = AlertDialog.Builder(requireContext())
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_alert_with_button, null)

        val messageTextView = dialogView.findViewById<TextView>(R.id.txtMessage)
        val heading = dialogView.findViewById<TextView>(R.id.txtSubHeading)
        val btnPositive = dialogView.findViewById<Button>(R.id.btnOk)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnCancel)

        messageTextView.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
        heading.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
        dialogView.setBackgroundColor(AMSThemeColorUtils.getDefaultBackgroundColor().toArgb())
        btnNegative.setTextColor(AMSThemeColorUtils.getDefaultSecondaryColor().toArgb())
        btnPositive.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
        // Each text arrives through a callback from AMSLanguageUtils, so the dialog may show
        // before the translated labels are filled in.
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_app_alert)) {
            messageTextView.text = it
        }
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_are_you_sure_to_close_payment)) {
            heading.text = it
        }
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_yes)) {
            btnPositive.text = it
        }
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_no)) {
            btnNegative.text = it
        }

        // Tapping outside or pressing back does not close the dialog; only its two buttons do.
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false) // Optional: make it non-cancelable by tapping outside
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        dialog.show()

        // Clearing redirectScheduled lets a later showRedirection schedule its delayed
        // cart-emptying again.
        btnPositive.setOnClickListener {
            dialog.dismiss()
            redirectScheduled = false
            // Service 10 opens the cart with an empty argument bundle; other services open it with
            // no arguments.
            if (ApiData.getInstance().getDefaultData(requireContext()).service == 10) {
                val bundle = Bundle()
                openFragment(CartFragment().apply { arguments = bundle })
            } else {
                openFragment(CartFragment())
            }
        }

        btnNegative.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()

    }

    override fun onSearchFinished(text: String?) {
        super.onSearchFinished(text)

    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    /**
     * Shows the payment page for an existing order, hidden behind the loading state until a timer
     * or a redirect decides what to show. It also starts the order-details fetch, whose result
     * drives navigation in onViewCreated.
     */
    fun loadPaymentUrl(liveData: String){
        binding.wvPayments.visibility = View.VISIBLE
        val config = AMSWebViewModel()
        config.isSwipeRefresh = false
        config.homeHeader = "0"
          // Logged-in users get the stored WordPress login cookies in the web view, so the payment
          // page opens in their session; a missing cookie value becomes empty or zero.
          if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean("isLoggedIn", false)){
              val cookiesData = ApiData.getInstance().getAuthCookies(requireContext())
              binding.wvPayments.setWordPress(true)
              binding.wvPayments.setCookieName(cookiesData?.cookie_hash ?: "")
              binding.wvPayments.setCookieValue(cookiesData?.wordpress_logged_in_ ?: "")
              binding.wvPayments.setCookieValue2(cookiesData?.wordpress_ ?: "")
              binding.wvPayments.setExpDate(cookiesData?.expiration ?: 0L)
          }else{
              binding.wvPayments.setCookieName("")
          }
        binding.wvPayments.setConfig(config)
        binding.wvPayments.setListener(this)
        binding.wvPayments.setStatusHeight(0f)
        binding.wvPayments.loadWebUrl(liveData)
        // Hide WebView and show loading screen
        binding.wvPayments.setWebViewVisibility(View.GONE, false)
        // Timers still null at this point are not started, because of the safe calls.
        timer?.start()
        fallbackTimer?.start()
        fetchOrderDetails()
        }

    /** The payment page reaching one of the store's payment_success_callback_urls means the order is paid. */
    override fun onRedirectUrl(url: String) {
        // Matching is by prefix, so any path or query after a listed URL still counts; a null list
        // means nothing matches.
        if (ApiData.getInstance().getDefaultData(requireContext()).payment_success_callback_urls.orEmpty().any { url.startsWith(it) }) showRedirection(true)
    }
    override fun onPageStarted(isHistoryTraversal: Boolean) {}
    override fun hideProgressBar() {}
    override fun onPageFinished(view: android.webkit.WebView?, isHistoryTraversal: Boolean) {}
    override fun onRenderProcessGoneReload(url: String?) {}
    override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {}
    override fun onStartFilePickerActivity(intent: android.content.Intent?, requestCode: Int) {}
    override fun onShowCustomView(view: View) {}
    override fun onHideCustomView() {}
    override fun noInternetTriggered() {}
    override fun onClose() {}
    override fun setWasAtTopBeforePicker(wasAtTop: Boolean) {}
    override fun shouldBrowserOverrideUrlLoading(webview: android.webkit.WebView?, request: android.webkit.WebResourceRequest?) {}
    override fun disableSwipe(isDisable: Boolean) {}

    /**
     * Chooses a flow from the arguments, then wires the observers, title bar and timers. All
     * observers are bound to viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentRoot.setBackgroundColor(AMSThemeColorUtils.getDefaultBackgroundColor().toArgb())
        val bundle = arguments
        // Any exception while reading the arguments or starting either flow falls back to creating
        // the order.
        try {
            if (bundle?.containsKey("order_status") == true) {
                orderStatus = bundle.getString("order_status") ?: ""
            }
            // Check if we need to hide the bottom bar
            if (bundle?.getBoolean("hide_bottom_bar", false) == true) {
                // A hide_bottom_bar argument navigates back immediately, and the flow checks below
                // still run.
                navigateBack(requireContext())
            }
            // Determine checkout flow or direct order flow
            if (bundle?.containsKey("from_my_order") == true) {
                // from_my_order true loads the given payment_url, which must be non-null or the
                // catch below creates an order instead; false creates the order.
                val isFromMyOrder = bundle.getBoolean("from_my_order", false)
                val paymentUrls = bundle.getString("payment_url")
                orderId = bundle.getString("order_id") ?: ""
                if (isFromMyOrder) {
                    loadPaymentUrl(paymentUrls!!)
                } else {
                    createOrder()
                }
            } else {
                // Coming from Checkout - create the order
                createOrder()
            }
        } catch (e: Exception) {
            createOrder()
        }
        viewModel.result.observe(viewLifecycleOwner) { item ->
            try {
                item as JSONObject
                var msg = ""
                if (item.has("body")) {
                    val responseBody = item.getJSONObject("body")
                    if (responseBody.has("_ams_wc_points_redeemed")) {
                        msg = responseBody.getString("_ams_wc_points_redeemed")
                        if (msg == "failed") {
                            msg = ""
                        }
                    }
                } else if (item.has("_ams_wc_points_redeemed")) {
                    msg = item.getString("_ams_wc_points_redeemed")
                    // Only reset if failed explicitly - don't reset for success messages
                    if (msg == "failed") {
                        msg = ""
                    }
                }
            } catch (_: Exception) {

            }

        }
        // Hands every result to ResourceObserver2 with this fragment and 0.
        viewModel.result.observe(viewLifecycleOwner) { ResourceObserver2(this, 0).invoke(it) }
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setTitleBarHeading(getString(R.string.onlyPayment))
        binding.amsTitleBar.setRightButton(AMSTitleBar.RightButtonType.OTHER_TEXT)
        // A true value from the shared ShopUtils result opens the order summary for the current
        // orderId.
        ShopUtils.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result == true) {
                navigateToOrderSummary(orderId)
            }
        }
        // Fires when fetchOrderDetails returns. The details are stored in the activity-scoped
        // CartStateHolder before any navigation, so the next screen can read them.
        viewModel.details.observe(viewLifecycleOwner) { item ->
            // Display redirect message when order details are fetched
            if (ApiData.getInstance().getDefaultData(requireContext()).service != 6 && ApiData.getInstance().getDefaultData(requireContext()).service != 10) {
                Toast.makeText(
                    requireContext(),
                    "Redirecting you to shopping cart for reorder.",
                    Toast.LENGTH_LONG
                ).show()
            }

            // Services 6 and 10 open the order summary whichever flow ran. Other services show the
            // reorder toast, and then go to the orders list only after a newly created order.
            checkoutViewModel.setOrderDetail(item)
            val isFromMyOrder = arguments?.getBoolean("from_my_order", false) == true

            if (isFromMyOrder) {
                if (ApiData.getInstance().getDefaultData(requireContext()).service == 6 || ApiData.getInstance().getDefaultData(requireContext()).service == 10) {
                    navigateToOrderSummary(orderId)
                }
            }else{
                // Created order
                if (ApiData.getInstance().getDefaultData(requireContext()).service == 6) {
                    navigateToOrderSummary(orderId)
                }else if (ApiData.getInstance().getDefaultData(requireContext()).service == 10) {
                    navigateToOrderSummary(orderId)
                }
                else {
                    // navigate_to_orders tells MyOrdersFragment how it was reached; true as the
                    // second argument of addFragment is passed along unchanged.
                    val bundle2 = Bundle()
                    bundle2.putBoolean("navigate_to_orders", true)
                    // The tabs go back to the dashboard, which opens the orders (navigate_to_orders).
                    (requireActivity() as HomeActivity).run { resetTabs(); addFragment(MyOrdersFragment().apply { arguments = bundle2 }, true) }
                }
            }
        }
         // A 1 ms countdown, so onFinish runs almost at once after start. It shows the web view
         // for services other than 6 and 10 and keeps it hidden for those two. Both branches clear
         // the title bar's extra text.
         timer = object : CountDownTimer(1, 1) {
        override fun onTick(millisUntilFinished: Long) {
        }
        // requireContext throws if the timer finishes after the fragment is detached; onPause
        // cancels it to avoid that.
        override fun onFinish() {
            if (ApiData.getInstance().getDefaultData(requireContext()).service != 6 && ApiData.getInstance().getDefaultData(requireContext()).service != 10) {
                binding.wvPayments.setWebViewVisibility(View.VISIBLE, false)
                binding.amsTitleBar.setOtherText("")
            }else{
                // For services 6 and 10, keep the spinner until the redirection screen triggers
                binding.wvPayments.setWebViewVisibility(View.GONE, false)
                binding.amsTitleBar.setOtherText("")
            }
        }
        }.start()

        // Fallback: after 4s, show the WebView
        fallbackTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // Services 6 and 10 are left hidden here, so for them only the redirection screen or a
            // status result moves things on.
            override fun onFinish() {
                if (ApiData.getInstance().getDefaultData(requireContext()).service != 6 && ApiData.getInstance().getDefaultData(requireContext()).service != 10) {
                    binding.wvPayments.setWebViewVisibility(View.VISIBLE, false)
                    binding.amsTitleBar.setOtherText("")
                }
            }
        }
        // Results that are not a CreateOrderResponse are ignored. "failed" offers a retry,
        // "success" and "trash" finish the order, and any other status only clears the title bar
        // text.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            // The order whose payment ended; anything else carries no payment state.
            val item = status as? CreateOrderResponse ?: return@observe
            binding.amsTitleBar.setOtherText("")
            // On failure the dialog can be dismissed only through its buttons. "Yes" opens a new
            // PaymentsFragment with the order's payment_url and id, and "no" opens the order
            // summary.
            if (item.status == "failed") {
                val builder = AlertDialog.Builder(requireContext())
                val inflater = this.layoutInflater
                val dialogView = inflater.inflate(R.layout.layout_alert_with_button, null)

                val messageTextView = dialogView.findViewById<TextView>(R.id.txtMessage)
                val heading = dialogView.findViewById<TextView>(R.id.txtSubHeading)
                val btnPositive = dialogView.findViewById<Button>(R.id.btnOk)
                val btnNegative = dialogView.findViewById<Button>(R.id.btnCancel)

                messageTextView.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
                heading.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
                dialogView.setBackgroundColor(AMSThemeColorUtils.getDefaultBackgroundColor().toArgb())
                btnNegative.setTextColor(AMSThemeColorUtils.getDefaultSecondaryColor().toArgb())
                btnPositive.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_payment_failed)) {
                    messageTextView.text = it
                }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_payment_is_failed_do_you_want_to_try_again)) {
                    heading.text = it
                }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_yes)) {
                    btnPositive.text = it
                }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_no)) {
                    btnNegative.text = it
                }
                builder.setView(dialogView)
                val alertDialog = builder.create()
                alertDialog.show()

                btnPositive.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("payment_url", item.payment_url)
                    bundle.putString("order_id",item.id.toString())
                    openFragment(PaymentsFragment().apply { arguments = bundle })
                    alertDialog.dismiss()
                }

                btnNegative.setOnClickListener {
                    navigateToOrderSummary(orderId)
                }

                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
            }else if (item.status == "success" || item.status == "trash") {
                // "trash" shows an empty toast unless the service is 10, which always shows the
                // booking message.
                var msg = ""
                if(item.status == "success"){
                    msg = getString(R.string.ams_order_successfully_c)
                }
                if(ApiData.getInstance().getDefaultData(requireContext()).service == 10) {
                    msg = "Table booked successfully"
                }
                Toast.makeText(requireContext(), msg,Toast.LENGTH_SHORT).show()
                // Prefer latest created order id from VM when available
                var toShow = item.id
                // A positive id from the view model replaces the response id; 0 or below keeps
                // item.id.
                val vmId = viewModel.getLatestOrderId()
                if (vmId > 0) toShow = vmId

                navigateToOrderSummary(toShow.toString())
                // The cart and reward state are cleared only after the summary is opened.
                cartViewModel.clearCart(requireContext())
                cartViewModel.resetState()
                return@observe
            }
        }
    }

    /**
     * Opens the order result screen; is_success comes from paid, which stays true unless
     * showRedirection was called with false.
     */
    private fun navigateToOrderSummary(orderId: String) {
        val bundle = Bundle()
        bundle.putString("order_id", orderId)

        // The order summary is the order result screen, opened on this tab's stack.
        bundle.putBoolean("is_success", paid)
        // HomeSubFragment reads order_id and is_success from these arguments.
        openFragment(HomeSubFragment().apply { arguments = bundle })
    }

    // Actual redirection trigger (e.g., for COD)
    fun showRedirection(isCod: Boolean) {
        // Records the outcome for the order summary, then clears the stored cart and the shared
        // reward and coupon state, so a later checkout does not reuse them.
        paid = isCod
        // The cart is emptied right away for every caller, whatever isCod says.
        ApiData.getInstance().emptyCartData(requireContext())
        // Clear applied coupons and reward state
        try {

            // Clear Rewards ViewModel states
            cartViewModel.rewardHistory.clear()
            cartViewModel.errorLiveData.value = arrayListOf<CouponModelElement>()
            cartViewModel.rewardsLiveData.value = emptyList<Coupons>()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The web-view timers are stopped so they cannot show the payment page over the
        // redirection screen.
        timer?.cancel()
        fallbackTimer?.cancel()

        binding.amsTitleBar.setOtherText("")
        // Starts the 35-second countdown, which opens the order summary about five seconds later.
        timeoutTimer.start()
        // Stops the details observer, so a late details result cannot navigate a second time.
        viewModel.details.removeObservers(viewLifecycleOwner)

        // Show redirection UI
        binding.llRedirection.visibility = View.VISIBLE

        // Only the first call after entering or after a cart return schedules the 5-second job.
        // The job runs on the main looper with the application context, so it does not need the
        // fragment to still be attached.
        if (!redirectScheduled) {
            val appContext = requireContext().applicationContext
            Handler(Looper.getMainLooper()).postDelayed({
                if (isCod) {
                    ApiData.getInstance().emptyCartData(appContext)
                }
            }, 5000)  // 5-second delay for success screen
        }
        // Set even when isCod is false, so later calls skip scheduling.
        redirectScheduled = true
    }

    /**
     * Delays the summary navigation after showRedirection. With a 35000 ms countdown and 1000 ms
     * ticks, the first tick with under 30000 ms left comes after about 5 seconds.
     */
    private val timeoutTimer: CountDownTimer =
        object : CountDownTimer(35000, 1000) { // 35 seconds total (30 + 5 for navigation)
            // Every later tick while the fragment is still visible opens the summary again.
            override fun onTick(millisUntilFinished: Long) {
                if (isVisible && millisUntilFinished < 30000) {
                    navigateToOrderSummary(orderId)
                }
            }
            // Reached only if the fragment is still visible after 35 seconds; it re-runs
            // showRedirection as a paid order.
            override fun onFinish() {
                if (isVisible) {
                    showRedirection(true)
                }
            }
        }

    /**
     * Cancelling all three timers here keeps their callbacks from calling requireContext or
     * binding after the user leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        // Cancel timers to prevent redirection when user exits payment screen early
        timer?.cancel()
        fallbackTimer?.cancel()
        timeoutTimer.cancel()
    }

}
