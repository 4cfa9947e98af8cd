/*
 * Shows the wish list as a product list and lets the user open, remove or buy an item while the
 * title bar's cart count stays current. onViewCreated first fills the view model from the stored
 * default and settings data, then builds the list views and starts its collectors and observers,
 * with loadData as the last of these steps. Pages from the view model are appended to
 * wishListItems, the one list that every Compose wishlist view is given. A removal goes from the
 * list view through viewModel.wishlistToggle to wishlistClicked, and its result drops the row from
 * the view and from wishListItems at one index. addToCart writes the stored cart itself and then
 * sends the user to the cart or to product details, following the subscription settings. Purchase
 * events reach this fragment through the application's purchaseCallback only between onAttach and
 * onDetach.
 */
package app.ui

import kotlinx.coroutines.Dispatchers

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import app.obrilix.android.BaseApplication
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentWishListBinding
import app.obrilix.android.interfaces.ProductPagingInterface
import app.obrilix.android.interfaces.PurchaseCallback
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.iap.IAPModel
import app.obrilix.android.network.models.wishlist.AddWishList
import app.obrilix.android.ui.activities.HomeActivity

import com.android.billingclient.api.Purchase
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.custompost.AMSProductListener
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

import base.BaseFragment
import app.premium.PremiumAccessHelper
import app.repository.BaseRepository
import app.theme.ThemeColors
import app.theme.ShopUtils
import app.theme.showSnackbar
import app.viewmodels.CartStateHolder
import app.viewmodels.FilteredProductListViewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.RewardPointsViewModel
import api.requests.UserApiRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class WishListFragment : BaseFragment<FilteredProductListViewModel, FragmentWishListBinding, UserApiRepository>(), ProductPagingInterface,
    AMSTitleBarListener, AMSProductListener, PurchaseCallback {
    /**
     * Items shown by the Compose wishlist view. Each setContent call passes this same list, so
     * appends and removals here change what those views read. Loaded pages are appended to it, and
     * a confirmed removal takes one item out.
     */
    val wishListItems = ArrayList<Value>()
    var isGridView = true
    /**
     * Passed to updateData at the end of loadData. onRefreshButtonClick sets it to true. A Success
     * with an empty page, or an empty stored wishlist, sets it back to false.
     */
    var forceRefresh = false
    var searchText = ""
    /**
     * These three are scoped to the activity, so every fragment of the same activity that uses
     * them shares the same instances.
     */
    private val cartViewModel: CartStateHolder by activityViewModels()
    val loginViewModel: LoginViewModel by activityViewModels()
    val dataViewModel: RewardPointsViewModel by activityViewModels()
    /**
     * Handles to the two collectors that loadData starts. loadData keeps them so that its next
     * call can cancel them before it starts new ones.
     */
    private var postListJob: Job? = null
    private var cartStateJob: Job? = null

    @Composable
    fun createView() {

        // Listing filter and sort settings are read but not applied here
        val filter = ThemeColors.defaultData?.theme?.app_settings?.product_settings?.show_filter_on_listing_page?.toInt()
        val sorting = ThemeColors.defaultData?.theme?.app_settings?.product_settings?.show_sort_on_listing_page?.toInt()

        // Offline, nothing is loaded. The progress bar is hidden and the list view shows its
        // time-out state.
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            binding.ivNoInternet.visibility = View.GONE
            binding.amsProductListComposeView.createProductList(isGridView, false, false)

            loadData()

        } else {
            binding.progressBar.visibility = View.GONE
            binding.amsProductListComposeView.SetTimeOut()
            binding.amsProductListComposeView.showTimeOut(true)
        }
    }

    override fun getViewModelClass(): Class<FilteredProductListViewModel> =
        FilteredProductListViewModel::class.java

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    override fun onSearchFinished(s: String) {
        super.onSearchFinished(s)
    }

    /**
     * leftButton holds the right-hand title-bar button that was pressed. WISH and CART open
     * screens, and every other type does nothing.
     */
    override fun onRightButtonClick(leftButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(leftButton)
        when (leftButton) {
            AMSTitleBar.RightButtonType.WISH -> {
                // The login flag comes from private shared preferences. A missing key reads as
                // false, which sends the user to the login screen.
                val preferences = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                val isLoggedIn = preferences.getBoolean("isLoggedIn", false)
                if (!isLoggedIn) {
                    openFragment(LoginFragment())
                } else {
                    val defaultData = ApiData.getInstance().getDefaultData(requireContext())
                    // Opening the wishlist is gated by PremiumAccessHelper under the "wishlist"
                    // key. When access is granted, a new instance of this fragment is opened.
                    PremiumAccessHelper.checkAccess(this, "wishlist", defaultData) {
                        openFragment(WishListFragment())
                    }
                }
            }

            AMSTitleBar.RightButtonType.CART -> {
                val defaultData = ApiData.getInstance().getDefaultData(requireContext())
                val settingsData = ApiData.getInstance().getSettingsData(requireContext())
                PremiumAccessHelper.checkAccess(this, "cart", defaultData) {
                    (requireActivity() as HomeActivity).openCart(defaultData, settingsData)
                }
            }

            else -> {}
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    /**
     * Offline, this does nothing. Online, it reloads through onRefreshButtonClick, which sets
     * forceRefresh.
     */
    override fun refreshList() {
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            binding.ivNoInternet.visibility = View.GONE
            onRefreshButtonClick()
        }
    }

    fun buildAdapter(): Pair<String, Context> {
        return Pair("", requireContext())
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWishListBinding {
        return FragmentWishListBinding.inflate(inflater, container, false)
    }

    override fun getRepository(): BaseRepository =
        UserApiRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    /**
     * Every call cancels the collectors of the previous call and starts two new ones on
     * lifecycleScope.
     */
    fun loadData() {
        postListJob?.cancel()
        postListJob = lifecycleScope.launch {
            // This collector runs until loadData cancels postListJob or lifecycleScope ends.
            // Loading and Error states change nothing on screen.
            viewModel.postListState.collect { s ->
                when (s) {
                    is FilteredProductListViewModel.PostListState.Idle -> {
                        setListContent(true)
                    }

                    is FilteredProductListViewModel.PostListState.Loading -> {
                    }

                    is FilteredProductListViewModel.PostListState.Success -> {

                        val newData = s.posts


                        // The empty check reads the stored wishlist, not the page that just
                        // arrived. With nothing stored, the list stays as it is and only the
                        // progress bar is hidden.
                        if (ApiData.getInstance().getWishListData(requireContext()).size == 0) {

                            forceRefresh = false
                            setListContent(false)
                        } else {
                            setListContent(true)
                            appendWishListItems(newData)
                            // An empty page clears forceRefresh. The next updateData call from
                            // loadData then gets false.
                            if (newData.size <= 0)
                                forceRefresh = false
                        }
                    }

                    is FilteredProductListViewModel.PostListState.Error -> {
                    }
                }
            }
        }

        cartStateJob?.cancel()
        cartStateJob = lifecycleScope.launch {
            // Keeps the title bar's cart text in step with the shared cart state. Proceed ends the
            // loading indicator that addToCart shows.
            cartViewModel.cartState.collect { state ->
                when (state) {
                    is CartStateHolder.CartState.Error -> {

                    }

                    is CartStateHolder.CartState.CartUpdated -> {
                    }

                    is CartStateHolder.CartState.Proceed -> {
                        dataViewModel.hideLoading()
                    }

                    null -> {}

                    is CartStateHolder.CartState.CartItemQuantity -> {
                        // Any exception from setting the badge is discarded. This covers, for
                        // example, a view that is already gone or an activity that is not a
                        // HomeActivity.
                        try {
                            if (state.quantity == 0) {
                                binding.titleBarPosts.setCartText("0", View.GONE)
                            } else {
                                binding.titleBarPosts.setCartText(state.quantity.toString(), View.VISIBLE)
                                (requireActivity() as HomeActivity).updateCartBadge()
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }

        // This runs after both collectors are launched, so loadData passes the current
        // forceRefresh value.
        binding.amsProductListComposeView.updateData(forceRefresh)
    }

    /**
     * The progress bar is always hidden. The content is set only when showList is true and
     * wishListItems is still empty. Because and is the non-short-circuit infix, both sides are
     * always evaluated.
     */
    fun setListContent(showList: Boolean) {
        binding.progressBar.visibility = View.GONE
        if (showList and wishListItems.isEmpty()) {
            binding.cvProductList.setContent {
                WishListComposeView(
                    wishListItems, isGridView,
                    onItemClick = { filteredID ->
                        val category = wishListItems.filter { item ->
                            item.id.toString() == filteredID.itemId
                        }[0]
                        filteredID.itemId?.toLong()
                            ?.let {
                                // The full item is stored as the selected product before
                                // navigation, and its id travels under "product_id" as a Long.
                                ApiData.getInstance().setSelectedProduct(requireContext(), category)
                                navigateTo(
                                    ProductDetailsFragment(),
                                    "product_id",
                                    it
                                )
                            }
                    },
                    onImageButtonClick = {},
                    onButtonClick = {},
                    listener = this@WishListFragment, amsProductListListener = this@WishListFragment
                )
            }
        }
    }

    /**
     * Sets the same wishlist view as setListContent, but always. appendWishListItems calls it once
     * items are present.
     */
    fun updateListContent() {
        binding.cvProductList.setContent {
            WishListComposeView(
                wishListItems, isGridView,
                onItemClick = { filteredID ->
                    val category = wishListItems.filter { item ->
                        item.id.toString() == filteredID.itemId
                    }[0]
                    filteredID.itemId?.toLong()
                        ?.let {
                            ApiData.getInstance().setSelectedProduct(requireContext(), category)
                            navigateTo(
                                ProductDetailsFragment(),
                                "product_id",
                                it
                            )
                        }
                },
                onImageButtonClick = {},
                onButtonClick = {},
                listener = this@WishListFragment, amsProductListListener = this@WishListFragment
            )
        }
    }

    /**
     * The count shown comes from the stored wishlist, not from this list. If the list is still
     * empty after the append, the stored wishlist is set to an empty list. Otherwise the
     * empty-wishlist image is hidden and the view is rebuilt.
     */
    fun appendWishListItems(list: List<Value>) {
        wishListItems.addAll(list)
        updateWishlistCount()
        if (wishListItems.isEmpty()) {
            ApiData.getInstance().setWishListData(requireContext(), ArrayList())
        } else {
            binding.ivEmptyWishlist.visibility = View.GONE
            updateListContent()
        }
    }

    /**
     * Only the list view is hidden. The wishlist Compose content in cvProductList keeps its state.
     */
    override fun showNoInternet() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.ivNoInternet.setImageResource(AMSThemeColorUtils.getNoInternet())
        binding.amsProductListComposeView.visibility = View.GONE

    }

    override fun showProducts() {
        binding.ivNoInternet.visibility = View.GONE
        binding.amsProductListComposeView.visibility = View.VISIBLE
        refreshList()
    }

    override fun onFilterClicked() {

    }

    override fun onSortingClicked() {

    }

    /**
     * Registers this fragment as the application's purchaseCallback, so that store purchase events
     * call onPurchasePending, onPurchaseCancelled and onPurchaseError here. onDetach clears it to
     * null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApplication).purchaseCallback = this@WishListFragment
    }


    /**
     * isIAP reports only whether this property has been initialized.
     */
    lateinit var billingClient: com.android.billingclient.api.ProductDetails

    override fun onDetach() {
        super.onDetach()
        (requireActivity().application as BaseApplication).purchaseCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val defaultData = ApiData.getInstance().getDefaultData(requireContext())
        // The view model's fields are set before any collector or observer below starts, and
        // before loadData.
        viewModel.defaultData = defaultData
        viewModel.listener = this

        viewModel.authToken = "Bearer " + ApiData.getInstance().getLoginData(requireContext())?.access_token


        // Precondition: the default data must carry the wishlist URL. Otherwise !! throws
        // NullPointerException while the view is being created.
        viewModel.wishlistUrl = defaultData.api_version_info?.api_ams_wc_get_wishlist?.apiUrl!!

        val settingsData = ApiData.getInstance().getSettingsData(requireContext())
        if (settingsData != null) {
            // For each setting, only the first entry with the matching id is read, and only the
            // exact value "yes" turns its flag on. No flag is set to false here.
            val sf = settingsData.filter {
                it.id == "woocommerce_enable_review_rating"
            }
            if (sf.isNotEmpty()) {
                if (sf[0].value == "yes") {
                    viewModel.reviewRatingEnabled = true
                }
            }


            val sf2 = settingsData.filter {
                it.id == "woocommerce_enable_reviews"
            }
            if (sf2.isNotEmpty()) {
                if (sf2[0].value == "yes") {
                    viewModel.reviewsEnabled = true
                }
            }
        }

        updateWishlistCount()

        // The wishlist content is set here before any data arrives. setListContent later sets it
        // again only under its own condition; appendWishListItems sets it once products arrive.
        binding.cvProductList.setContent {
            WishListComposeView(
                wishListItems, isGridView, onItemClick = { filteredID ->

                    val category = wishListItems.filter { item ->
                        item.id.toString() == filteredID.itemId
                    }[0]
                    filteredID.itemId?.toLong()?.let {
                        ApiData.getInstance().setSelectedProduct(requireContext(), category)
                        navigateTo(
                            ProductDetailsFragment(),
                            "product_id",
                            it
                        )
                    }
                },
                onImageButtonClick = {},
                onButtonClick = {

                },
                listener = this@WishListFragment, amsProductListListener = this@WishListFragment
            )
        }


        binding.titleBarPosts.setTitleBarListener(this@WishListFragment)

        ShopUtils.currencyCode = "WishListFragment"

        binding.amsProductListComposeView.setListener(this@WishListFragment)

        binding.amsProductListComposeView.setImageShape(
            defaultData.theme?.app_settings?.product_settings?.image_shape_on_listing_page.toString()
        )

        binding.amsProductListComposeView.setImageRatio(
            defaultData.theme?.app_settings?.product_settings?.image_ratio_on_listing_page.toString()
        )

        // Any style other than exactly "grid", including a missing one, gives the list layout.
        // This value is read by createProductList below and by each wishlist view built
        // afterwards.
        isGridView = defaultData.theme?.app_settings?.product_settings?.product_view_style == "grid"

        val args = arguments
        if (args != null) {
            try {
                if (args.containsKey("fromBottom")
                    && args.getBoolean("fromBottom")
                ) {

                    if ((requireActivity() as HomeActivity).isMenuEnabled) binding.titleBarPosts.setLeftButton(
                        AMSTitleBar.LeftButtonType.MENU
                    )
                    else {
                        binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        binding.titleBarPosts.setTitleBarStaticHeading(resources.getString(R.string.wish_list))
        binding.titleBarPosts.setRightButton(AMSTitleBar.RightButtonType.CART)
        binding.amsProductListComposeView.isWishlist(true)
        // The wishlist's products page into the list view, as createView sets it up.
        binding.amsProductListComposeView.createProductList(isGridView, false, false)
        // Each page goes to the grid or the list according to isGridView when it arrives. After
        // toggleProductsUi changes that flag, later pages go to the other layout.
        lifecycleScope.launch {
            viewModel.pagedData.collect {
                if (isGridView) binding.amsProductListComposeView.updateGridView(it) else binding.amsProductListComposeView.updateListView(it)
            }
        }
        loadData()

        // The wishlist count is refreshed for every toggle result, whether it succeeded or failed.
        viewModel.wishlistToggle.observe(viewLifecycleOwner, {
            // When the store confirms a removal (b is true), the row is removed from the view first
            // and then from wishListItems. The index is taken before either removal, so both must use
            // the same position.
            wishlistClicked(it.itemId?.toString() ?: "", it.inWishlist) { b ->
                updateWishlistCount()
                if (b && !it.inWishlist) {
                    val index = wishListItems.indexOfFirst { item -> item.id.toString() == it.itemId }
                    if (index >= 0) {
                        binding.amsProductListComposeView.itemRemoved(
                            index,
                            binding.amsProductListComposeView.isGridView()
                        )
                        wishListItems.removeAt(index)
                        setListContent(true)
                    }
                }
            }
        })


        viewModel.errorResponse.observe(viewLifecycleOwner, {
            // Both branches show the error's message. A null error or a null message falls back to
            // the connection_failed string.
            if (it?.message?.contains("msg", true) == true) showSnackbar(
                it.message.toString()
            )
            else showSnackbar(
                it?.message ?: resources.getString(R.string.connection_failed)
            )
        })

        // The store's list after a removal replaces the app's own wishlist.
        viewModel.removeWishListResult.observe(viewLifecycleOwner) { WishListCallback(this, 2).invoke(it) }

        viewModel.addWishlistResponse.observe(viewLifecycleOwner, {

            // Only a Failure whose errorString contains "duplicate", in any letter case, shows a
            // snackbar. Successes and other failures show nothing here.
            if ((it as? Resource.Failure)?.errorString?.contains("duplicate", true) == true) {
                showSnackbar(resources.getString(R.string.wish_list_already_added))
            }

        })

        // After a login, the activity's in-app purchase state and home data are refreshed. The
        // load-more footer of the current layout is hidden and the count is read again.
        loginViewModel.loginResult.observe(viewLifecycleOwner, {
            (activity as HomeActivity).updateIAP()
            (activity as HomeActivity).handleData(null)
            if (isGridView) {
                binding.amsProductListComposeView.hideLoadMoreGrid()
            } else {
                binding.amsProductListComposeView.hideLoadMoreList()
            }
            updateWishlistCount()
        })

        dataViewModel.wishlistData.observe(viewLifecycleOwner, {
            // Every item currently in wishListItems is sent to the list view marked as inWishlist
            // = true. This happens on each wishlistData update.
            val filteredList = wishListItems.map { item ->
                AMSPostListValue().apply {
                    itemId = item.id.toString()
                    inWishlist = true
                }
            }
            binding.amsProductListComposeView.addwishlistData(filteredList)
        })
        viewModel.premiumResponse.observe(viewLifecycleOwner, {
            WishListCallback(this, 6).invoke(it)
        })
    }

    var lastIapCheckTime = 0L
    val iapCheckIntervalMs = 1000L

    /**
     * A check is dropped when it comes within iapCheckIntervalMs of the previous accepted one, and
     * its callback is then never called. For example, calls at t, t+400 and t+1000 ms run the
     * callback for t and t+1000 only.
     */
    override fun isIAP(id: String, isIAP: (Boolean) -> Unit) {
        val isIapEnabled = ThemeColors.defaultData?.theme?.subscription_add_ons?.iap?.data?.android?.status == 1

        // Repeated checks within the interval are ignored
        val now = System.currentTimeMillis()
        if (now - lastIapCheckTime < iapCheckIntervalMs) return
        lastIapCheckTime = now

        if (isIapEnabled) {
            // When in-app purchases are on, the callback runs on Dispatchers.IO, not on the main
            // thread.
            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                isIAP.invoke(::billingClient.isInitialized)
            }
        } else {
            isIAP.invoke(false)
        }
    }


    var pendingReload: Boolean = false
    var purchaseProductId = ""
    /**
     * A pending reload takes priority. Otherwise the list is refreshed when the fragment becomes
     * visible while ShopUtils.isLoading is true, and the flag is then set to true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (pendingReload) notifyHomeActivity()
        else if (!hidden && ShopUtils.isLoading) {
            refreshList()
            ShopUtils.isLoading = true
        }
    }

    override fun onPurchaseCompleted(purchase: Purchase) {

    }

    override fun onPurchasePending(purchase: Purchase) {
        // Only a purchase in the PURCHASED state goes on to verification. Other states are
        // ignored.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val iapModel = IAPModel(requireContext().packageName, purchase.purchaseToken, purchaseProductId)

            // The purchase is verified only when purchaseProductId is not empty. The observer
            // below is registered in both cases and opens the success screen on any verification
            // response.
            if (purchaseProductId.isNotEmpty()) {
                viewModel.verifyPurchase(
                    ThemeColors.defaultData?.api_version_info?.api_ams_wc_post_verify_purchase?.apiUrl!!,
                    iapModel
                )
            }
            viewModel.verifyPurchaseResponse.observe(viewLifecycleOwner, {
                openResultScreen(purchase = true)
            })
        }
    }

    override fun onPurchaseCancelled() {
        openResultScreen(purchase = false)
    }

    override fun onPurchaseError() {
        binding.progressBar.visibility = View.GONE
    }

    fun openResultScreen(purchase: Boolean) {
        val openFragment = HomeSubFragment()
        val bundle = Bundle()
        // A failure passes show_order = false and is_success = false. A success passes only
        // is_success = true.
        if (purchase.not())
            bundle.putBoolean("show_order", false)
        bundle.putBoolean("is_success", purchase)
        openFragment.arguments = bundle
        openFragment(openFragment)
    }

    /**
     * Buy now: addToCart has already put the product in the stored cart with its quantity, so
     * checkout starts from the cart.
     */
    fun navigateCheckout(itemId: Int, regularPoints: String?, prodQty: Int = 1) {
        (activity as? HomeActivity)?.let { it.openCart(it.defaultData, it.settingsData) }
    }

    /** Buy now for a product sold in-app: its details screen runs the store purchase. */
    fun navigateCheckoutIAP(itemId: Int) = navigateTo(ProductDetailsFragment(), "product_id", itemId.toLong())

    /** Opens [fragment] with the id under [key] as its argument. */
    fun navigateTo(fragment: Fragment, key: String, id: Long) {
        fragment.arguments = Bundle().apply { putLong(key, id) }
        openFragment(fragment)
    }

    fun updateWishlistCount() {
        // Offline, the count is left unchanged. Online, it is the number of entries in the stored
        // wishlist.
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            binding.amsProductListComposeView.count(ApiData.getInstance().getWishListData(requireContext()).size.toString())
        }
    }

    override fun onRefreshButtonClick() {
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            binding.ivNoInternet.visibility = View.GONE
            (requireActivity() as HomeActivity).updateBottomBarVisibility()
            forceRefresh = true
            loadData()
        }
    }

    /**
     * Only the flag changes here. Pages that arrive later use the new layout, and the views
     * already built stay as they are.
     */
    override fun toggleProductsUi(n: Boolean) {
        isGridView = n
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
    }

    override fun addToCart(item: AMSPostListValue, quantity: Int) {
        // Precondition: item.itemId must match an entry in wishListItems, or [0] throws
        // IndexOutOfBoundsException. The stored cart is matched by the id of each entry's value,
        // and the first match wins.
        val dataList =
            wishListItems.filter { listItem -> listItem.id.toString() == item.itemId }
        val data = dataList[0]
        val cartProducts = ApiData.getInstance().getCartProducts(requireContext())
        var cartIndex = -1
        for ((index, cartProduct) in cartProducts.withIndex()) {
            if (cartProduct.value?.id == data.id) {
                cartIndex = index
                break
            }
        }
        // A quantity of 0 removes the matching cart entry. Any other quantity either updates an
        // existing entry or adds a new one.
        if (quantity == 0) {
            ApiData.getInstance().removeCartProduct(requireContext(), cartIndex)
        } else {
            if (cartIndex >= 0) {
                ApiData.getInstance().setCartQuantityWithId(requireContext(), data.id, quantity.toString())
            } else {
                val cartProductItem = CartProductItem()
                val def = ApiData.getInstance().getDefaultData(requireContext())
                val sd = ApiData.getInstance().getSettingsData(requireContext())
                // getPriceDisplay returns a pair. Its first value is the old price and its second
                // is the current price, and both are formatted with the settings data, which must
                // not be null here because of the !!.
                val g = ShopUtils.getPriceDisplay(data, def)
                cartProductItem.name = data.name.toString()
                cartProductItem.oldPrice = ShopUtils.formatPrice(g.first, sd!!, AMSViewUtils.asHtmlString2(def.currency_symbol))
                cartProductItem.price = ShopUtils.formatPrice(g.second, sd, AMSViewUtils.asHtmlString2(def.currency_symbol))
                cartProductItem.quantity = quantity.toString()
                cartProductItem.imageUrl =
                    if (!data.images.isNullOrEmpty()) data.images?.get(0)?.medium ?: "" else ""
                cartProductItem.id = data.id
                cartProductItem.variationId = ""
                cartProductItem.points = 0.0
                cartProductItem.stockStatus = data.stock_status
                cartProductItem.value = data
                cartProductItem.onSale = data.on_sale
                cartProductItem.originalProduct = data
                ApiData.getInstance().addCartProduct(requireContext(), cartProductItem)
            }
        }

        // Add-cart results are observed here. Each call to addToCart registers a further observer
        // on addCartStatus.
        cartViewModel.addCartStatus.observe(viewLifecycleOwner, {
            when (it) {
                is CartStateHolder.AddCartStatus.Error -> {
                    showSnackbar(it.errorMessage)

                }

                is CartStateHolder.AddCartStatus.Loading -> {
                }

                is CartStateHolder.AddCartStatus.Success -> {
                    // The product is found again by the id in the Success status. The cartProduct
                    // built from it is used here only to get an in-app product id for isIAP.
                    val data = wishListItems.filter { item ->
                        item.id.toString() == it.id.toString()
                    }[0]

                    val cartProduct = CartProductItem()
                    cartProduct.id = data.id
                    cartProduct.variationId = data.id.toString()
                    cartProduct.name = data.name.toString()
                    // A null or empty image list gives an empty image URL.
                    cartProduct.imageUrl = data.images?.firstOrNull()?.src ?: ""
                    cartProduct.price = it.productUpdate?.regular_price.toString()
                    cartProduct.points = it.productUpdate?.regular_point?.toDouble() ?: 0.0
                    cartProduct.quantity = it.quantity.toString()

                    // In-app purchases are on only when status equals 1. The IAP preference asks
                    // isIAP whether to open product details or the cart, and PAYWALL always opens
                    // the cart. Any other preference does nothing.
                    if (ApiData.getInstance().getDefaultData(requireContext()).theme?.subscription_add_ons?.iap?.data?.android?.status == 1) {
                        if (ApiData.getInstance().getDefaultData(requireContext()).theme?.subscription_add_ons?.iap_type_preference == Constants.IAP)
                            isIAP(cartProduct.iapProductId()) { response ->
                                if (response) {
                                    navigateCheckoutIAP(it.id)
                                } else {
                                    navigateCheckout(
                                        it.id,
                                        it.productUpdate?.regular_point
                                    )
                                }
                            }
                        else if (ApiData.getInstance().getDefaultData(requireContext()).theme?.subscription_add_ons?.iap_type_preference == Constants.PAYWALL) {
                            navigateCheckout(
                                itemId = it.id,
                                regularPoints = it.productUpdate?.regular_point,
                                prodQty = it.quantity
                            )
                        }
                    } else {
                        navigateCheckout(
                            itemId = it.id,
                            regularPoints = it.productUpdate?.regular_point,
                            prodQty = it.quantity
                        )
                    }
                }

                CartStateHolder.AddCartStatus.Idle -> {}
            }
        })

        // The loading indicator stays up until the shared cart state reports Proceed.
        dataViewModel.showLoading()

        // Each stored quantity must be a numeric string, since toInt throws otherwise. This total
        // is set on the title bar first and is then replaced by the entry count below.
        val count: Int = ApiData.getInstance().getCartProducts(requireContext()).sumOf { cartItem ->
            cartItem.quantity.toInt()
        }
        if (count == 0) {
            binding.titleBarPosts.setCartText("0", View.GONE)
        } else {
            binding.titleBarPosts.setCartText(count.toString(), View.VISIBLE)
            (activity as HomeActivity).updateCartBadge()
        }

        val itemCount = ApiData.getInstance().getCartProducts(requireContext()).size
        if (itemCount == 0) {
            binding.titleBarPosts.setCartText("0", View.GONE)
        } else {
            binding.titleBarPosts.setCartText(itemCount.toString(), View.VISIBLE)
            (activity as HomeActivity).updateCartBadge()
        }

    }

    /**
     * Precondition: item.itemId must match an item in wishListItems. A null itemId gives product
     * id 0L.
     */
    override fun openProductDetails(item: AMSPostListValue) {
        val dataList =
            wishListItems.filter { item2 -> item2.id.toString() == item.itemId }
        val data = dataList[0]
        val productId = item.itemId?.toLong() ?: 0L
        val webView =
            ApiData.getInstance()
                .getDefaultData(requireContext()).theme?.app_settings?.product_settings?.enable_web_view_interface_bool
        // With no web-view setting, product details open. With the value 1 and a non-empty
        // permalink, the product page opens in CustomWebFragment. Any other value also opens
        // product details.
        if (webView == null) {
            ApiData.getInstance().setSelectedProduct(requireContext(), data)
            val openFragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putLong("product_id", productId)
            openFragment.arguments = bundle
            openFragment(openFragment)
        } else {
            val webViewEnabled =
                ApiData.getInstance()
                    .getDefaultData(requireContext()).theme?.app_settings?.product_settings?.enable_web_view_interface_bool
            webViewEnabled?.let {
                if (it == 1 && !data.permalink.isNullOrEmpty()) {
                    val openFragment = CustomWebFragment()
                    val bundle = Bundle()
                    bundle.putString("url", data.permalink)
                    openFragment.arguments = bundle
                    openFragment(openFragment)
                } else {
                    ApiData.getInstance().setSelectedProduct(requireContext(), data)
                    val openFragment = ProductDetailsFragment()
                    val bundle = Bundle()
                    bundle.putLong("product_id", productId)
                    openFragment.arguments = bundle
                    openFragment(openFragment)
                }
            }
        }
    }

    /**
     * apiAdd set to true adds the item and false removes it. The toggle observer passes inWishlist
     * as this argument, so false means a removal.
     */
    override fun wishlistClicked(id: String, apiAdd: Boolean, isSuccess: (Boolean) -> Unit) {
        val apiKey = ApiData.getInstance().getLoginData(requireContext())?.access_token ?: ""
        // With no access token, or an empty one, the callback gets false. The user is then logged
        // out and sent to the login screen, and no request is sent.
        if (apiKey.isNotEmpty()) {
            if (apiAdd) {
                // The view model reports whether the store took the call; only true counts as
                // success.
                val verified: (Any) -> Unit = {
                    if (it == true) isSuccess.invoke(true)
                    else isSuccess.invoke(false)
                }
                // Precondition: the default data must contain the add and remove URLs. Otherwise
                // !! throws NullPointerException.
                viewModel.addToWishlist(ThemeColors.defaultData?.api_version_info?.api_ams_wc_post_wishlist_add?.apiUrl!!, AddWishList(id), "Bearer $apiKey", verified)
            } else {
                val verified: (Any) -> Unit = {
                    if (it == true) isSuccess.invoke(true)
                    else isSuccess.invoke(false)
                }
                viewModel.removeFromWishlist(ThemeColors.defaultData?.api_version_info?.api_ams_wc_post_wishlist_remove?.apiUrl!!, AddWishList(id), "Bearer $apiKey", verified)
            }
        } else {
            isSuccess.invoke(false)
            loginViewModel.logout()
            openFragment(LoginFragment())
        }
    }
}
