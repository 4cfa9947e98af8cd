/*
 * Shows a paged product list for one category in a Compose view inside a fragment, with title-bar
 * buttons for search, cart and wishlist, a sort dialog and a filter screen. onViewCreated reads
 * the fragment arguments and the store settings into queryData, hands that map to the
 * WishListViewModel as params, then composes SetData, which checks the network and starts
 * loadProducts. Loaded pages arrive through the products LiveData and are appended to products,
 * the list that openProductDetails and addToCart search by item id. Sorting flows through the
 * activity-scoped sortData Triple: onSortingClicked builds the options, onItemClick writes the
 * choice, and its observer copies it into queryData. Product taps, cart adds and wishlist toggles
 * all pass through requestOptions first.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.obrilix.android.BaseApplication
import app.obrilix.android.databinding.FragmentProductListComposeBinding
import app.obrilix.android.interfaces.ProductPagingInterface
import app.obrilix.android.interfaces.PurchaseCallback
import app.obrilix.android.interfaces.Scrollable
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.filterSort.FilterResponse
import app.obrilix.android.network.models.iap.IAPModel
import app.obrilix.android.network.models.settings.SettingsDataItem
import app.obrilix.android.network.models.settings.getOptionsMap
import app.obrilix.android.ui.activities.HomeActivity
import com.android.billingclient.api.Purchase
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.custompost.AMSProductListener
import com.obvomex.baselibrary.posts.AMSFilterModel
import com.obvomex.baselibrary.posts.AMSSortingComposeView
import com.obvomex.baselibrary.posts.AMSSortingListener
import com.obvomex.baselibrary.posts.AMSSortingValue
import com.obvomex.baselibrary.posts.AMSValueList
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import base.BaseFragment
import app.premium.PremiumAccessHelper
import app.viewmodels.BaseViewModel
import app.viewmodels.IapPurchaseCoroutine
import app.viewmodels.ProductListViewModel
import app.viewmodels.WishListViewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.RewardPointsViewModel
import app.theme.ThemeColors
import app.theme.ShopUtils
import api.requests.UserApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for the list view, the sort dialog and the title bar, and while
 * attached it is also the application's purchase callback.
 */
class ProductListComposeFragment :
    BaseFragment<WishListViewModel, FragmentProductListComposeBinding, UserApiRepository>(),
    ProductPagingInterface, AMSSortingListener, AMSTitleBarListener, Scrollable,
    AMSProductListener, PurchaseCallback {

    /**
     * Set by onRefreshButtonClick and cleared by the next Success state. While it is true, Loading
     * states leave the progress bar and the error image untouched, and loadProducts passes true to
     * updateData.
     */
    private var forceRefresh = false
    /**
     * Records whether cvProductList already holds SetData. onInitialize composes it the first time
     * and only refreshes the list on later calls.
     */
    private var contentShown = false


    /**
     * Read from the fromSearch argument. When it is true, SetData hides both the filter and the
     * sort controls whatever the theme settings say.
     */
    private var fromSearch: Boolean = false
    /**
     * Starts as grid, is reset from product_view_style in onViewCreated and is changed by
     * toggleProductsUi. The collector launched in onViewCreated reads it only once.
     */
    private var isGridView: Boolean = true
    override fun getViewModelClass() = WishListViewModel::class.java
    /**
     * Query parameters for the product requests: stock_status, order, orderby and limit. The same
     * map instance is assigned to the view model's params, and the sortData observer keeps writing
     * into it.
     */
    val queryData = HashMap<String, Any?>()
    val productViewModel: ProductListViewModel by activityViewModels()
    override fun getRepository() = UserApiRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    /**
     * Time of the last isIAP call that passed the throttle, in milliseconds since the epoch.
     */
    private var lastIapCheckTime = 0L
    /**
     * Minimum gap between accepted isIAP calls. For example, a call 400 ms after the last accepted
     * one returns without invoking its callback.
     */
    private val throttleMs = 1000L
    var billingClient: com.android.billingclient.api.ProductDetails? = null
    private var searchEnabled: Boolean = false
    /**
     * Evaluated once when the fragment is created; onViewCreated paints the root view with it.
     */
    val backgroundColor = AMSThemeColorUtils.getProductDetailBackColor()
    /**
     * Activity-scoped, so its sortData and filterData values outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    val sharedViewModel: RewardPointsViewModel by activityViewModels()
    val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Reused across sort dialogs; onSortingClicked replaces its list each time before handing it
     * to a new AMSSortingComposeView.
     */
    private val sortingValue = AMSSortingValue()
    /**
     * Maps each sort option's display label to a short key such as priceAsc, priceDesc or date.
     * onSortingClicked rebuilds it and onItemClick reads it. When two options share a label, only
     * the last key is kept.
     */
    private var sortingMap = HashMap<String, String>()
    /**
     * Every loaded page is appended here. openProductDetails and addToCart find a product by
     * comparing its id, as a string, with the card's itemId.
     */
    val products = arrayListOf<Value>()
    /**
     * Holds the count argument, which onViewCreated passes to the list view; it stays empty when
     * the argument is missing.
     */
    var productCount: String = ""
    /**
     * Sent with the purchase token for verification; onPurchasePending skips the verification call
     * while it is null or empty.
     */
    var orderId: String? = ""
    var currentQuery: String = ""
    override fun getApplication2(): android.app.Application = requireActivity().application

    override fun inflateBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        return FragmentProductListComposeBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Registers this fragment as the application's purchase callback for as long as it is
     * attached; onDetach sets that callback back to null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApplication).purchaseCallback = this
    }

    override fun onDetach() {
        super.onDetach()
        (requireActivity().application as BaseApplication).purchaseCallback = null
    }

    /**
     * When the fragment becomes visible again and ShopUtils.hasUnsavedChanges is set, the list is
     * refreshed first and the flag is then cleared, so the next show does not refresh again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && ShopUtils.hasUnsavedChanges) {
            refreshList()
            ShopUtils.hasUnsavedChanges = false
        }
    }

    /**
     * Composable body of cvProductList. loadProducts is called directly in the composable body, so
     * it runs each time this function is composed. When offline, the function hides the progress
     * bar and shows the list view's time-out content instead.
     */
    @Composable
    fun SetData() {

        // Filter and sort controls appear only when the matching setting equals 1 and the list was
        // not opened from search. A missing setting counts as off.
        val show_filter =
            if (!fromSearch) ThemeColors.defaultData?.theme?.app_settings?.product_settings?.show_filter_on_listing_page == 1 else false

        val show_sort = if (!fromSearch) ThemeColors.defaultData?.theme?.app_settings?.product_settings?.show_sort_on_listing_page == 1 else false

        if (ShopUtils.isNetworkAvailable(requireContext())) {
            binding.ivNoInternet.visibility = View.GONE
            binding.amsProductListComposeView.createProductList(isGridView, show_filter, show_sort)
            loadProducts()
        } else {
            binding.progressBar.visibility = View.GONE
            binding.amsProductListComposeView.SetTimeOut()
        }
    }

    /**
     * Pairs an empty string with the fragment's context; requireContext throws if the fragment is
     * not attached.
     */
    fun contextPair() = Pair("", requireContext())

    /**
     * The two view-model calls run in separate coroutines with no ordering between them, and
     * updateData is called right away without waiting for either of them.
     */
    fun loadProducts() {
        lifecycleScope.launch {
            getViewModel().loadProducts()
        }
        lifecycleScope.launch {
            getViewModel().loadSortOptions()
        }

        binding.amsProductListComposeView.updateData(forceRefresh)
    }

    /**
     * Runs the premium access check for dynamic options on one item, using this fragment's iap_*
     * arguments plus item_id. The first lambda passed to checkAccess wraps onError and the second
     * wraps onSuccess. Either callback may be null, in which case that outcome does nothing here.
     */
    fun requestOptions(
        item_id: String?,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        PremiumAccessHelper.checkAccess(
            this,
            "dynamic_options",
            ApiData.getInstance().getDefaultData(requireContext()),
            hashMapOf(
                "slug" to arguments?.getString("iap_slug"),
                "rest_base" to arguments?.getString("iap_rest_base"),
                "post_type" to arguments?.getString("iap_post_type"),
                "item_type" to arguments?.getString("iap_item_type"),
                "item_id" to item_id
            ),
            false,
            { onError?.invoke() },
            { onSuccess?.invoke() }
        )
    }

    /**
     * Replaces the Compose content with a fresh SetData, which checks the network again and
     * reloads.
     */
    fun renderProductList() {
        binding.cvProductList.setContent {
            SetData()
        }
    }

    /**
     * Called after each successful page with whether that page was null or empty. The time-out
     * content appears only when the page was empty and nothing has been loaded before, for example
     * a first page with 0 items. An empty page after 20 loaded products only hides the progress
     * bar.
     */
    fun updateEmptyState(showLoadState: Boolean) {
        binding.progressBar.visibility = View.GONE

        when {
            showLoadState && products.isEmpty() -> {
                binding.cvProductList.setContent {
                    binding.amsProductListComposeView.SetTimeOut()
                }
            }
        }
    }

    /**
     * Appends without removing duplicates, so a page delivered twice leaves its products in the
     * list twice.
     */
    fun addProducts(products: List<Value>) {
        this.products.addAll(products)
    }

    /**
     * Turns the chosen sort label back into request parameters through sortingMap. A label mapped
     * to priceAsc gives order asc and orderby price. priceDesc gives desc and price, and date
     * gives desc and date. A label missing from the map becomes the string null for orderby, with
     * order desc. The third value, true, makes the sortData observer push queryData to the view
     * model before the refresh.
     */
    override fun onItemClick(position: Int, name: String, value: Boolean) {
        var order =
            if (sortingMap[name].toString() == "priceAsc") "asc" else if (sortingMap[name].toString() == "priceDesc") "desc" else "desc"
        var name1 =
            if (sortingMap[name].toString() == "priceAsc") "price" else if (sortingMap[name].toString() == "priceDesc") "price" else sortingMap[name].toString()
        Log.d(
            "SortDebug",
            "onItemClick - name: $name, sortingMap value: ${sortingMap[name]}, final name1: $name1, order1: $order"
        )

        sharedViewModel.sortData.value = Triple(order, name1, true)
        refreshList()
    }

    /**
     * Setup order matters here. defaultData and filter are set on the view model before any load.
     * queryData is filled and assigned as params before SetData is composed. The sortData observer
     * is registered after sortData has a value, so LiveData delivers that value at once and it is
     * copied into queryData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().defaultData = ApiData.getInstance().getDefaultData(requireContext())
        getViewModel().filter = this
        ShopUtils.currencyCode = "ProductListFragment"

        binding.titleBarPosts.setTitleBarListener(this)

        binding.root.setBackgroundColor(backgroundColor.toArgb())

        // Any value other than grid, including a missing setting, selects the list layout.
        isGridView =
            ThemeColors.defaultData?.theme?.app_settings?.product_settings?.product_view_style == "grid"

        // A failed HomeActivity cast in this block only prints the stack trace; the rest of
        // onViewCreated still runs.
        try {
            arguments?.let {
                if (it.containsKey("fromSearch")) {
                    fromSearch = it.getBoolean("fromSearch")
                }
                // When the list is opened from the bottom bar, the left button becomes the menu if
                // the activity has it enabled, and is removed otherwise.
                if (it.containsKey("fromBottom") && it.getBoolean("fromBottom"))
                    if ((requireActivity() as HomeActivity).isMenuEnabled) binding.titleBarPosts.setLeftButton(
                        AMSTitleBar.LeftButtonType.MENU
                    ) else binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val defaultData = ApiData.getInstance().getDefaultData(requireContext())

        // Buttons are added in the order search, cart, wishlist. If product_settings is missing,
        // the whole block is skipped and setRightButton is never called.
        val rightButtonList = ArrayList<AMSTitleBar.RightButtonType>()
        defaultData.theme?.app_settings?.product_settings?.let { productSettings ->
            if (productSettings.show_product_search_bool == 1) {
                searchEnabled = true
                rightButtonList.add(AMSTitleBar.RightButtonType.SEARCH)
            }

            // The cart button needs the login/signup module not to be disabled and a service value
            // other than 4 and 2.
            if (defaultData.theme?.app_settings?.general_settings?.disable_login_signup_module != 1 && (defaultData.service != 4 && defaultData.service != 2)) {
                rightButtonList.add(AMSTitleBar.RightButtonType.CART)
            }

            // The wishlist button also requires ShopUtils to be initialised.
            if (ShopUtils.isInitialized) {
                if (defaultData.theme?.app_settings?.product_settings?.enable_wishlist_on_listing_page == 1) rightButtonList.add(AMSTitleBar.RightButtonType.WISH)
            }

            binding.titleBarPosts.setRightButton(rightButtonList)
        }


        // An exception anywhere in this block is caught below and skips the remaining steps of the
        // block, including the sort setup.
        try {
            val settingsData = ApiData.getInstance().getSettingsData(requireContext())

            settingsData?.let {

                // Only the first settings item with each id is consulted, and only the exact value
                // yes turns the option on. Otherwise the previous value stays as it was.
                val hideOutOfStock: List<SettingsDataItem> =
                    settingsData.filter { item -> item.id == "woocommerce_hide_out_of_stock_items" }

                if (hideOutOfStock.isNotEmpty()) {
                    if (hideOutOfStock[0].value == "yes") {
                        // Restricts every product request to items in stock.
                        queryData["stock_status"] = "instock"
                    }
                }

                val rateItems =
                    settingsData.filter { item -> item.id == "woocommerce_enable_review_rating" }
                if (rateItems.isNotEmpty()) {
                    if (rateItems[0].value == "yes") {
                        getViewModel().ratingEnabled = true
                    }
                }

                val reviewItems =
                    settingsData.filter { item -> item.id == "woocommerce_enable_reviews" }
                if (reviewItems.isNotEmpty()) {
                    if (reviewItems[0].value == "yes") {
                        getViewModel().reviewEnabled = true
                    }
                }

            }

            binding.titleBarPosts.setTitleBarListener(this)
            // The list pages from category; searchQuery keeps the bare URL that filters are
            // appended to.
            getViewModel().category = arguments?.getString("product_url").toString()
            // A missing product_url is stored as the string null, because toString is applied to a
            // null String?.
            getViewModel().searchQuery = arguments?.getString("product_url").toString()
            productCount = arguments?.getString("count") ?: ""
            binding.amsProductListComposeView.count(productCount)
            // Likewise, a missing productListTitle argument shows the text null as the heading.
            binding.titleBarPosts.setTitleBarHeading(arguments?.getString("productListTitle").toString())

            // The filter URL is requested now, and the groups arrive later through filterGroups.
            getViewModel().loadFilterData(arguments?.getString("filter_url").toString())
            // The groups go to the activity's ProductListViewModel for the filter screen.
            getViewModel().filterGroups.observe(viewLifecycleOwner) { ProductListCallback(this, 4).invoke(it) }

            // The store-wide default sort, as a pair of orderby and order, used when the arguments
            // do not supply one.
            val wooSortingData = ShopUtils.getCatalogSortOrder(ApiData.getInstance().getSettingsData(requireContext()))
            var orderBy = wooSortingData.first
            val order = wooSortingData.second
            // An order argument wins over the store default for this entry. However, the Triple
            // set below carries the store order, and the sortData observer copies that Triple into
            // queryData when it registers.
            queryData["order"] = arguments?.getString("order") ?: order

            // With no arguments bundle, the !! throws and the catch below skips the rest of this
            // block. With an order_by argument, orderby is written directly. Without one, orderby
            // reaches queryData only through the sortData observer registered later.
            if (arguments?.containsKey("order_by")!!) {
                orderBy = arguments?.getString("order_by") ?: orderBy
                queryData["orderby"] = orderBy

                sharedViewModel.sortData.value = Triple(order, orderBy, true)
            } else {
                sharedViewModel.sortData.value = Triple(order, orderBy, true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The badge shows the sum of quantities, not the number of lines: two cart lines with
        // quantities 1 and 3 give 4.
        var cartCount = 0

        ApiData.getInstance().getCartProducts(requireContext()).forEach {
            cartCount += it.quantity.toInt()
        }

        updateCartBadge(cartCount)

        // Page size sent with every product request.
        queryData["limit"] = 20

        // Assigned after limit and the settings-based entries are in place. Later writes to
        // queryData go into the same map.
        getViewModel().params = queryData

        // The pages of products feed the vendor list, as a grid or as a list.
        viewLifecycleOwner.lifecycleScope.launch { if (isGridView) FlowCollectingContinuation(this@ProductListComposeFragment)() else CollectStateFlow(this@ProductListComposeFragment)() }

        // Error hides the progress bar and shows the no-internet image. Loading shows the progress
        // bar only for a normal load, not a forced refresh. Success clears forceRefresh, appends
        // the page and updates the empty state.
        getViewModel().products.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.ivNoInternet.setImageResource(
                        AMSThemeColorUtils.noInternet
                    )
                    binding.ivNoInternet.visibility = View.VISIBLE
                }

                is BaseViewModel.LoadState.Loading -> {
                    if (!forceRefresh) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.ivNoInternet.visibility = View.GONE
                    }
                }

                is BaseViewModel.LoadState.Success<*> -> {
                    forceRefresh = false
                    // A null page is appended as an empty list and counts as empty for
                    // updateEmptyState.
                    val productList = it.data as List<Value>?
                    addProducts(productList ?: emptyList())
                    updateEmptyState(productList.isNullOrEmpty())
                }

                else -> {}
            }
        }

        sharedViewModel.filterData.observe(viewLifecycleOwner) { ProductListCallback(this, 5).invoke(it) }

        // Copies every sort choice into queryData. params is reassigned only when the third value
        // is true, and every Triple set in this class passes true.
        sharedViewModel.sortData.observe(viewLifecycleOwner) {
            queryData["orderby"] = it.second
            queryData["order"] = it.first
            if (it.third) {
                getViewModel().params = queryData
            }
        }

        binding.amsProductListComposeView.setListener(this)

        // Both settings pass through toString, so a missing setting reaches the view as the text
        // null.
        binding.amsProductListComposeView.setImageShape(defaultData.theme?.app_settings?.product_settings?.image_shape_on_listing_page.toString())
        binding.amsProductListComposeView.setImageRatio(
            defaultData.theme?.app_settings?.product_settings?.image_ratio_on_listing_page.toString()
        )
        // Content is composed here only when ensureLoggedIn returns true. Otherwise the
        // no-internet image stays until onInitialize or refreshList proceed, and contentShown
        // records which case happened.
        if (ensureLoggedIn(requireContext(), this)) {
            binding.ivNoInternet.visibility = View.GONE
            binding.cvProductList.setContent {
                SetData()
            }
            contentShown = true
        } else {
            binding.ivNoInternet.visibility = View.VISIBLE
            binding.ivNoInternet.setImageResource(
                AMSThemeColorUtils.noInternet
            )
            contentShown = false
        }


        // minPrice, authState and the three wishlist results below drive only the progress bar:
        // Loading shows it and any other state hides it.
        getViewModel().minPrice.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadState.Loading -> binding.progressBar.visibility = View.VISIBLE
                else -> binding.progressBar.visibility = View.GONE
            }
        }
        // Error leaves the progress bar as it was. A success whose data type is add_cart recounts
        // the stored cart and sets the badge by the same rule as updateCartBadge.
        getViewModel().requestOptionsLive.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadState.Error -> {
                }

                is BaseViewModel.LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is BaseViewModel.LoadState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    if ("${it.data?.type}" == "add_cart") {
                        var count = 0
                        ApiData.getInstance().getCartProducts(requireContext()).forEach { product ->
                            count += product.quantity.toInt()
                        }
                        if (count == 0) {
                            binding.titleBarPosts.setCartText(
                                "0",
                                View.GONE
                            )
                        } else {
                            binding.titleBarPosts.setCartText(
                                count.toString(), View.VISIBLE
                            )
                            (activity as HomeActivity).updateCartBadge()
                        }
                    }
                }

                else -> {}
            }
        }

        getViewModel().authState.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadState.Loading -> binding.progressBar.visibility = View.VISIBLE
                else -> binding.progressBar.visibility = View.GONE
            }
        }

        productViewModel.addWishlistResult.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadState.Loading -> binding.progressBar.visibility = View.VISIBLE
                else -> binding.progressBar.visibility = View.GONE
            }
        }

        productViewModel.removeWishlistResult.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadState.Loading -> binding.progressBar.visibility = View.VISIBLE
                else -> binding.progressBar.visibility = View.GONE
            }
        }

        productViewModel.wishlistItems.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadState.Loading -> binding.progressBar.visibility = View.VISIBLE
                else -> binding.progressBar.visibility = View.GONE
            }
        }

        // The store's list after a card's heart added (deleteResult) or removed (addResult) a product
        // replaces the app's own wishlist.
        getViewModel().deleteResult.observe(viewLifecycleOwner) { ProductListCallback(this, 8).invoke(it) }
        getViewModel().addResult.observe(viewLifecycleOwner) { ProductListCallback(this, 7).invoke(it) }

        // A finished add-to-cart recounts quantities from the stored cart products, without
        // reading the response data, and then updates the badge.
        getViewModel().addToCart.observe(viewLifecycleOwner) {
            when (it) {

                is BaseViewModel.LoadState.Error -> {
                    binding.progressBar.visibility = View.GONE
                }

                is BaseViewModel.LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is BaseViewModel.LoadState.Success<*> -> {
                    binding.progressBar.visibility = View.GONE
                    var count = 0
                    ApiData.getInstance().getCartProducts(requireContext()).forEach { product ->
                        count += product.quantity.toInt()
                    }
                    updateCartBadge(count)
                }

                else -> {}
            }
        }
    }

    /**
     * The scroll and search callbacks below either do nothing or only defer to the inherited
     * behaviour.
     */
    override fun scrollToTop() {

    }

    override fun onSearchFinished(search: String) {
        super.onSearchFinished(search)
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
    }

    override fun onCloseClick() {

    }

    /**
     * Builds the sort dialog from the store's woocommerce_default_catalog_orderby setting and
     * marks the option that matches the current sortData. For example, (asc, price) marks price,
     * (desc, price) marks price-desc and (desc, date) marks date. Because orderby falls back to
     * popularity when no Triple is set, the setting's own value decides the mark only when the
     * stored orderby is an empty string.
     */
    override fun onSortingClicked() {
        val settingsData = ApiData.getInstance().getSettingsData(requireContext())

        var orderby: String? = null
        var order: String? = null

        val sortData = sharedViewModel.sortData.value
        order = sortData?.first ?: "desc"
        orderby = sortData?.second ?: "popularity"

        Log.d("SortDebug", "Current sort from sharedViewModel - orderby: $orderby, order: $order")
        Log.d("SortDebug", "sharedViewModel.sortData.value: $sortData")
        Log.d("SortDebug", "queryData contents: $queryData")

        // Rebuilt on every open, so onItemClick only sees the labels of the dialog just shown.
        sortingMap = HashMap() // 重新构建映射表
        val selectedIndex = mutableListOf<AMSValueList?>()

        // The loop breaks after the first "woocommerce_default_catalog_orderby" entry, so later
        // duplicates of that id are ignored. A null settings list gives no options.
        for (settingsDataItem in settingsData.orEmpty()) {
            when (settingsDataItem.id) {
                "woocommerce_default_catalog_orderby" -> {
                    // Each option becomes an AMSValueList holding its position in the options map,
                    // its label and its mark. Its label is also mapped to the short key that
                    // onItemClick understands.
                    var optionsMap = settingsDataItem.getOptionsMap()
                    var currentValue = settingsDataItem.value

                    optionsMap.onEachIndexed { index, mutableEntry ->
                        val sortValue =
                            (mutableEntry.key == "price" && (orderby == "price" && order == "asc")) ||
                                    (mutableEntry.key == "price-desc" && (orderby == "price" && order == "desc")) ||
                                    (mutableEntry.key == "date" && orderby == "date") ||
                                    (mutableEntry.key == "rating" && orderby == "rating") ||
                                    (mutableEntry.key == "popularity" && orderby == "popularity") ||
                                    (mutableEntry.key == "menu_order" && orderby == "menu_order")

                        Log.d(
                            "SortDebug",
                            "Comparing: key='${mutableEntry.key}', currentOrderBy='$orderby', currentOrder='$order' -> check1=$sortValue"
                        )

                        // 如果当前没有选中任何排序选项，且这是默认选项，则选中它
                        val defaultValue = if (!orderby.isNullOrEmpty()) {
                            sortValue
                        } else {
                            // 没有选中排序选项时，检查是否是默认项
                            if (mutableEntry.key == currentValue) {
                                Log.d(
                                    "SortDebug",
                                    "Using default WooCommerce setting for key='${mutableEntry.key}'"
                                )
                                true
                            } else sortValue
                        }

                        // price and price-desc are renamed so onItemClick can tell the two price
                        // directions apart. Other keys pass through unchanged, so an unknown key
                        // reaches onItemClick as itself with order desc.
                        val keyShort = when (mutableEntry.key) {
                            "price" -> "priceAsc"
                            "price-desc" -> "priceDesc"
                            "date" -> "date"
                            "rating" -> "rating"
                            "popularity" -> "popularity"
                            "menu_order" -> "menu_order"
                            else -> mutableEntry.key
                        }

                        Log.d(
                            "SortDebug",
                            "Option: ${mutableEntry.value} (key: ${mutableEntry.key}) - selected: $defaultValue"
                        )

                        selectedIndex.add(
                            AMSValueList(
                                index, mutableEntry.value, defaultValue
                            )
                        )
                        sortingMap[mutableEntry.value] = keyShort
                    }
                    break
                }
            }
        }

        // 将结果排序：已选中的选项放在前面
        val sortedList = selectedIndex.filterNotNull()
            .sortedWith(compareByDescending<AMSValueList> { it.sortCheck as Boolean })

        // sortedWith is stable, so marked options move to the top while each group keeps the order
        // of the options map.
        sortingValue.setSortingList(sortedList)

        // 打印最终的sortingList状态
        Log.d("SortDebug", "Final sort options: ${sortedList.map { "${it.sortName} (selected: ${it.sortCheck})" }}")

        // A new dialog instance is shown on every click, with this fragment as its listener.
        val amsSortingComposeView = AMSSortingComposeView()
        amsSortingComposeView.setSortingList(sortingValue, false)
        amsSortingComposeView.setListener(this)
        amsSortingComposeView.show(requireActivity().supportFragmentManager, amsSortingComposeView.tag)
    }

    override fun onFilterClicked() {
        val filterSortFragment = ProductFilterFragment()
        openFragment(filterSortFragment)
    }

    /**
     * Looks the card up in products by id. A card without an itemId, or one not in products, is
     * ignored. Navigation happens only in the success lambda of requestOptions, so nothing happens
     * when access is refused.
     */
    override fun openProductDetails(item: AMSPostListValue) {
        val itemId = item.itemId ?: return
        val product =
            products.firstOrNull { it.id.toString() == itemId } ?: return
        requestOptions(itemId, {
            ProductDetailsFragment().argument(product, itemId).navigate(
                requireActivity(), this
            )
        }, null)
    }

    /**
     * Taps made while offline are dropped without feedback. When online, the product is added only
     * after requestOptions succeeds, and position is passed on to the view model.
     */
    override fun addToCart(item: AMSPostListValue, position: Int) {
        val itemId = item.itemId ?: return
        val product = products.firstOrNull { it.id.toString() == itemId } ?: return
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            requestOptions(itemId, {
                getViewModel().addProductToCart(product, position)
            }, null)
        }
    }

    /**
     * The toggle receives the negation of the Boolean passed as adapterPosition. When the access
     * check fails, the caller gets isSuccess(false).
     */
    override fun wishlistClicked(
        id: String,
        adapterPosition: Boolean,
        isSuccess: (Boolean) -> Unit
    ) {
        requestOptions(id, {
            WishlistToggleAction(this, !adapterPosition, id, isSuccess).invoke()
        }, {
            isSuccess(false)
        })
    }

    /**
     * A call less than throttleMs after the last accepted one returns without invoking isIAP. When
     * in-app purchases are enabled (status 1), the lookup runs on the IO dispatcher and the answer
     * is delivered on the main thread. Otherwise the answer is false at once.
     */
    override fun isIAP(id: String, isIAP: (Boolean) -> Unit) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastIapCheckTime < throttleMs) return
        lastIapCheckTime = currentTime
        if (ThemeColors.defaultData?.theme?.subscription_add_ons?.iap?.data?.android?.status == 1) {
            lifecycleScope.launch(Dispatchers.IO) {
                val isIapProduct = getViewModel().isIAPProduct(id)
                withContext(Dispatchers.Main) {
                    isIAP(isIapProduct)
                }
            }
        } else {
            isIAP(false)
        }
    }

    /**
     * searchEnabled is re-read from the settings on every click, so the search target follows the
     * current setting.
     */
    override fun onRightButtonClick(leftButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(leftButton)
        val defaultData = ApiData.getInstance().getDefaultData(requireContext())
        searchEnabled = defaultData.theme?.app_settings?.product_settings?.show_product_search_bool == 1

        when (leftButton) {

            AMSTitleBar.RightButtonType.CART -> {
                val settingsData = ApiData.getInstance().getSettingsData(requireContext())
                PremiumAccessHelper.checkAccess(this, "cart", defaultData, null, false, null) {
                    (requireActivity() as HomeActivity).openCart(defaultData, settingsData)
                }
            }

            // Product search forwards this fragment's iap_* arguments, falling back to product
            // values. With product search off, the search is set up for posts instead.
            AMSTitleBar.RightButtonType.SEARCH -> {
                val searchFragment = SearchFragment()
                val searchArgs = Bundle()
                searchArgs.putBoolean("fromSearch", true)
                if (searchEnabled) {
                    searchArgs.putBoolean("search_product", true)
                    searchArgs.putString("iap_slug", arguments?.getString("iap_slug") ?: "product")
                    searchArgs.putString(
                        "iap_rest_base", arguments?.getString("iap_rest_base") ?: "product"
                    )
                    searchArgs.putString(
                        "iap_post_type", arguments?.getString("iap_post_type") ?: "product"
                    )
                    searchArgs.putString(
                        "iap_item_type", arguments?.getString("iap_item_type") ?: "post_type"
                    )
                } else {
                    searchArgs.putBoolean("search_post", true)
                    searchArgs.putString("iap_slug", "post")
                    searchArgs.putString("iap_rest_base", "posts")
                    searchArgs.putString("iap_post_type", "posts")
                    searchArgs.putString("iap_item_type", "post_type")
                }
                searchFragment.arguments = searchArgs
                openFragment(searchFragment)
            }


            // Wishlist needs the isLoggedIn flag in the CMS_SHARED_PREFERENCES file. Without it,
            // the user is logged out and sent to LoginFragment.
            AMSTitleBar.RightButtonType.WISH -> {
                if (requireContext().getSharedPreferences(
                        "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE
                    ).getBoolean("isLoggedIn", false)
                ) {
                    PremiumAccessHelper.checkAccess(this, "wishlist", defaultData, null, false, null) {
                        openFragment(WishListFragment())
                    }
                } else {
                    loginViewModel.forceLogout()
                    openFragment(LoginFragment())
                }

            }

            else -> {}
        }
    }


    /**
     * Proceeds when ensureLoggedIn returns true or offline mode is on. forceRefresh is set before
     * loadProducts, so the list view receives true and the progress bar stays hidden during the
     * reload.
     */
    override fun onRefreshButtonClick() {
        if (ensureLoggedIn(
                requireContext(), this
            ) || AMSColorUtils.isOfflineModeEnabled()
        ) {
            (requireActivity() as HomeActivity).updateBottomBarVisibility()
            forceRefresh = true
            loadProducts()

        }

    }

    /**
     * A cancelled purchase opens HomeSubFragment with a failed order result.
     */
    override fun onPurchaseCancelled() {
        showOrderResult(false)
    }

    override fun onPurchaseCompleted(purchase: Purchase) {
    }

    /**
     * Only a purchase already in the PURCHASED state is handled; other states do nothing. The
     * verification call requires a non-empty orderId, and the !! on the verify URL throws if the
     * theme has no such URL.
     */
    override fun onPurchasePending(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val model = IAPModel(
                requireContext().packageName,
                purchase.purchaseToken,
                orderId
            )

            if (!orderId.isNullOrEmpty()) {
                getViewModel().viewModelScope.launch(
                    block = IapPurchaseCoroutine(
                        getViewModel(),
                        ThemeColors.defaultData?.api_version_info?.api_ams_wc_post_verify_purchase?.apiUrl!!,
                        model
                    )
                )
            }

            // This observer is added on every pending purchase in the PURCHASED state. The
            // verification result lands in countriesLiveData: success shows the order result,
            // anything else hides the progress bar and shows the failure.
            getViewModel().countriesLiveData.observe(viewLifecycleOwner) { ProductListCallback(this, 3).invoke(it) }
        }
    }

    override fun onPurchaseError() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Zero hides the badge with the text 0. Any other count shows it and also asks HomeActivity to
     * update its own badge, so the cast requires the host activity to be a HomeActivity.
     */
    fun updateCartBadge(cartCount: Int) {
        if (cartCount == 0) {
            binding.titleBarPosts.setCartText("0", View.GONE)
        } else {
            binding.titleBarPosts.setCartText(cartCount.toString(), View.VISIBLE)
            (activity as HomeActivity).updateCartBadge()
        }
    }


    /**
     * Failure sets show_order and is_success to false. Success sets only is_success to true and
     * leaves show_order absent.
     */
    fun showOrderResult(isSuccess: Boolean) {
        openFragment(HomeSubFragment().apply {
            arguments = Bundle().apply {
                if (!isSuccess) {
                    putBoolean("show_order", false)
                }
                putBoolean("is_success", isSuccess)
            }
        })
    }

    /**
     * Only stores the value; the collector started in onViewCreated keeps the choice it read
     * there.
     */
    override fun toggleProductsUi(toggleGrid: Boolean) {
        isGridView = toggleGrid
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    /**
     * When ensureLoggedIn returns true, this delegates to onRefreshButtonClick, which checks
     * ensureLoggedIn again. Otherwise the no-internet image is shown and nothing reloads.
     */
    override fun refreshList() {
        if (ensureLoggedIn(
                requireContext(), this
            )
        ) {
            binding.ivNoInternet.visibility = View.GONE
            onRefreshButtonClick()
        } else {
            binding.ivNoInternet.visibility = View.VISIBLE
            binding.ivNoInternet.setImageResource(
                AMSThemeColorUtils.noInternet
            )
        }
    }

    /**
     * The first call composes SetData, which loads on its own. Later calls refresh through
     * refreshList instead of composing again.
     */
    override fun onInitialize() {
        binding.ivNoInternet.visibility = View.GONE
        binding.amsProductListComposeView.visibility = View.VISIBLE
        if (!contentShown) {
            binding.cvProductList.setContent {
                SetData()
            }
            contentShown = true
        } else {
            refreshList()
        }
    }

    /**
     * Hides the list and shows the no-internet image. contentShown is left unchanged, so the next
     * onInitialize refreshes rather than recomposing.
     */
    override fun onRelease() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.ivNoInternet.setImageResource(
            AMSThemeColorUtils.noInternet
        )
        binding.amsProductListComposeView.visibility = View.GONE
    }

    companion object {
        /**
         * Converts filter groups into parent models whose children are the group's values, with
         * term_id turned into a string id. An empty input gives an empty list. An exception stops
         * the conversion and returns only the groups finished so far, since a parent is added
         * after all its children.
         */
        @JvmStatic
        fun toFilterModels(filterResponse: List<FilterResponse>): ArrayList<AMSFilterModel> {
            val filterModels = ArrayList<AMSFilterModel>()
            try {
                filterResponse.forEach { filter ->
                    val parent = AMSFilterModel()
                    parent.itemId = filter.id
                    parent.itemName = filter.label
                    val children = ArrayList<AMSFilterModel>()
                    filter.values.forEach { value ->
                        val child = AMSFilterModel()
                        child.itemName = value.label
                        child.itemId = value.term_id.toString()
                        children.add(child)
                    }
                    parent.setItemList(children)
                    filterModels.add(parent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return filterModels

        }
    }
}
