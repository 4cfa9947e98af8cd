package app.ui

import android.app.Application
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import coil.load
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentHomeBinding
import app.obrilix.android.databinding.LayoutBannerBinding
import app.obrilix.android.databinding.LayoutBlogCategoriesBinding
import app.obrilix.android.databinding.LayoutFeaturedProductsBinding
import app.obrilix.android.databinding.LayoutHomeCommonHeaderBinding
import app.obrilix.android.databinding.LayoutHomePagesBinding
import app.obrilix.android.databinding.LayoutPopularBlogsBinding
import app.obrilix.android.databinding.LayoutProductCategoriesBinding
import app.obrilix.android.databinding.LayoutRecentBlogsBinding
import app.obrilix.android.databinding.LayoutRecentProductsBinding
import app.obrilix.android.databinding.LayoutSaleProductsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.DashboardData
import app.obrilix.android.network.models.asyncDashboard.DashboardDataItem
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.ui.activities.HomeActivity
import app.theme.hide
import app.theme.show2
import app.viewmodels.LoginViewModel
import app.viewmodels.RewardPointsViewModel
import app.viewmodels.WishListViewModel2
import app.viewmodels.FetchByIdCoroutine
import app.obrilix.android.BaseApplication
import app.premium.PremiumAccessHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import api.requests.ApiDataSource
import base.BaseFragment
import base.ItemListAdapter
import com.android.billingclient.api.ProductDetails
import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import kotlinx.coroutines.launch
import product.adapter.PageAdapter
import product.adapter.PopularBlogAdapter
import product.adapter.ProductCategoriesAdapter
import product.adapter.RecentBlogsAdapter
import product.adapter.BlogCategoriesAdapter

/**
 * The dashboard tab: the store's async dashboard rendered section by section (banners, product
 * rows, categories, blogs, pages), with the cart and recently viewed rows kept from local data.
 */
class HomeFragment : BaseFragment<WishListViewModel2, FragmentHomeBinding, ApiDataSource>(), AMSTitleBarListener {

    lateinit var defaultData: DefaultData
    var settingsData: SettingsData? = null
    var currentTitle: String = ""
    var hasWebView: Boolean = false

    val isHasWebView: Boolean
        get() = hasWebView

    /** The product of the in-app purchase flow started from a card. */
    var billingClient: ProductDetails? = null

    /** The obfuscated account id handed to the purchase flow. */
    var currentUrl: String = ""

    var billingEnabled: Boolean = false

    lateinit var mCartLayoutParent: View
    lateinit var mRecentlyAddedProductLayoutParent: View

    var cartProductsAdapter: ItemListAdapter? = null
    var adapterSale: ItemListAdapter? = null
    var recentProductsAdapter: ItemListAdapter? = null
    var productAdapter: ItemListAdapter? = null

    val homeViewModel: LoginViewModel by activityViewModels()
    val cartViewModel: Lazy<RewardPointsViewModel> = activityViewModels()

    companion object {
        /** The arguments a premium check reads to find the module of a list it opens. */
        fun putIapArguments(bundle: Bundle, slug: String, restBase: String, postType: String, itemType: String) {
            bundle.putString("slug", slug)
            bundle.putString("rest_base", restBase)
            bundle.putString("post_type", postType)
            bundle.putString("item_type", itemType)
        }
    }

    fun putIapArguments(bundle: Bundle, slug: String, restBase: String, postType: String, itemType: String) =
        Companion.putIapArguments(bundle, slug, restBase, postType, itemType)

    override fun getViewModelClass() = WishListViewModel2::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun getRepository() = ApiDataSource(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        settingsData = ApiData.getInstance().getSettingsData(requireContext())
        currentTitle = getString(R.string.home)
        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setTitleBarStaticHeading(currentTitle)
        binding.amsTitleBar.setLeftButton(
            if ((requireActivity() as? HomeActivity)?.isMenuEnabled == true) AMSTitleBar.LeftButtonType.MENU else AMSTitleBar.LeftButtonType.NONE
        )
        binding.amsTitleBar.setRightButton(AMSTitleBar.RightButtonType.CART)
        binding.swipeRefresh.setOnRefreshListener { loadDashboard() }
        binding.ivTimeout.setOnClickListener { HomeFragmentCallback(this, 13).invoke(null) }
        viewModel.items.observe(viewLifecycleOwner) { HomeFragmentCallback(this, 8).invoke(it) }
        // The dashboard prefetched at start-up is shown at once; a fresh copy follows.
        val cached = ApiData.getInstance().getDashboardData(requireContext())
        if (!cached.isNullOrEmpty()) {
            renderSections(cached)
        } else {
            binding.shimmerComposeView.setContent { renderShimmerView() }
        }
        loadDashboard()
        HomeFragmentCallback(this, 18).invoke(true)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        if (rightButton == AMSTitleBar.RightButtonType.CART) HomeFragmentCallback(this, 7).invoke(null)
    }

    fun loadDashboard() {
        val url = defaultData.api_version_info?.api_ams_wc_get_async_dashboard?.apiUrl ?: return
        viewModel.viewModelScope.launch(block = FetchByIdCoroutine(viewModel, url))
    }

    @Composable
    fun renderShimmerView() {
        AMSShimmerCompose.ProductListDetailsShimmer(false, "square", "1:1")
    }

    fun hideShimmer() {
        binding.shimmerComposeView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /** Renders every enabled section, in the dashboard's order. */
    fun renderSections(data: DashboardData) {
        val inflater = LayoutInflater.from(requireContext())
        val container = binding.llContainer
        container.removeAllViews()
        hideShimmer()
        data.filter { it.enable == 1 }.forEach { item ->
            val values = item.value.orEmpty()
            when (item.item_type) {
                "banners", "banner" -> values.take(3).forEachIndexed { index, value ->
                    val banner = LayoutBannerBinding.inflate(inflater, container, true)
                    banner.tvBanner.text = Html.fromHtml(value.title?.rendered ?: value.name ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
                    banner.ivBanner.load(value.images?.firstOrNull()?.src ?: value.image_src)
                    banner.llBanner.setOnClickListener { ItemClickListener(this, item, listOf(7, 8, 5)[index]).invoke(it) }
                }
                "featured_products" -> LayoutFeaturedProductsBinding.inflate(inflater, container, true).let {
                    header(it.header, item, 1)
                    productAdapter = productRow(it.rvFeaturedProducts, item, R.layout.layout_home_product_card)
                }
                "sale_products" -> LayoutSaleProductsBinding.inflate(inflater, container, true).let {
                    header(it.header, item, 10)
                    adapterSale = productRow(it.rvSaleProduct, item, R.layout.layout_home_product_card)
                }
                "new_products", "recent_products" -> LayoutRecentProductsBinding.inflate(inflater, container, true).let {
                    header(it.header, item, 6)
                    productRow(it.rvRecentProducts, item, R.layout.layout_home_product_card)
                }
                "recently_viewed_products" -> LayoutRecentProductsBinding.inflate(inflater, container, true).let {
                    header(it.header, item, 6)
                    mRecentlyAddedProductLayoutParent = it.root
                    recentProductsAdapter = productRow(it.rvRecentProducts, item, R.layout.layout_home_product_card)
                    HomeFragmentCallback(this, 15).invoke(true)
                }
                "cart_products" -> LayoutRecentProductsBinding.inflate(inflater, container, true).let {
                    header(it.header, item, 6)
                    mCartLayoutParent = it.root
                    cartProductsAdapter = productRow(it.rvRecentProducts, item, R.layout.layout_home_product_card)
                    HomeFragmentCallback(this, 16).invoke(true)
                }
                "product_categories" -> LayoutProductCategoriesBinding.inflate(inflater, container, true).let {
                    header(it.header, item, 9)
                    it.rvProductCategories.layoutManager = GridLayoutManager(requireContext(), 3)
                    it.rvProductCategories.adapter = ProductCategoriesAdapter(requireContext(), ArrayList(values), item.style, 3, ProductOrderResultHandler(this, 0))
                }
                "new_blogs" -> LayoutRecentBlogsBinding.inflate(inflater, container, true).let {
                    header(it.header, item, 3)
                    it.rvRecentBlogs.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    it.rvRecentBlogs.adapter = RecentBlogsAdapter(requireContext(), values, HomeFragmentCallback(this, 6))
                }
                "sticky_blogs", "popular_blogs" -> LayoutPopularBlogsBinding.inflate(inflater, container, true).let {
                    header(it.header, item, if (item.item_type == "sticky_blogs") 0 else 4)
                    it.rvPopularBlogs.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    it.rvPopularBlogs.adapter = PopularBlogAdapter(values, HomeFragmentCallback(this, if (item.item_type == "sticky_blogs") 11 else 12))
                }
                "blog_categories" -> LayoutBlogCategoriesBinding.inflate(inflater, container, true).let {
                    header(it.header, item, 11)
                    it.rvBlogCategories.layoutManager = LinearLayoutManager(requireContext())
                    it.rvBlogCategories.adapter = BlogCategoriesAdapter(requireContext(), ArrayList(values), item.style, BlogCategoryClickHandler(this, 0))
                }
                "new_pages", "pages", "more_pages" -> LayoutHomePagesBinding.inflate(inflater, container, true).let {
                    it.rvPages.layoutManager = LinearLayoutManager(requireContext())
                    it.rvPages.adapter = PageAdapter(values, HomeFragmentCallback(this, 9))
                    it.rlMorePages.setOnClickListener { v -> ItemClickListener(this, item, 2).invoke(v) }
                }
            }
        }
        binding.llContainer.show2()
        binding.ivTimeout.hide()
    }

    private fun header(header: LayoutHomeCommonHeaderBinding, item: DashboardDataItem, viewAllKind: Int) {
        header.tvHeaderLabel.text = Html.fromHtml(item.label, Html.FROM_HTML_MODE_LEGACY).toString()
        header.cvMoreInfo.setOnClickListener { ItemClickListener(this, item, viewAllKind).invoke(it) }
    }

    private fun productRow(recyclerView: RecyclerView, item: DashboardDataItem, layoutId: Int): ItemListAdapter {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        @Suppress("UNCHECKED_CAST")
        val adapter = ItemListAdapter(layoutId, item.value.orEmpty(), false, ProductCardBinder(this, item, recyclerView) as (Int, Any, List<Any>, View) -> Unit)
        recyclerView.adapter = adapter
        return adapter
    }

    /** A product opens its detail screen, or its page in the web view when the store asks for it. */
    fun openValue(value: Value) {
        // The tapped product is stored as the selected one, which the page and its reviews read.
        openFragment(ProductDetailsFragment().argument(value, value.id.toString()))
    }

    fun handleValueClick(value: Value, quantity: Int) = openValue(value)

    fun openPostDetail(value: Value) {
        val fragment = PostDetailFragment()
        fragment.arguments = Bundle().apply {
            putString("postId", value.id?.toString())
            putString("postTitle", value.title?.rendered)
        }
        openFragment(fragment)
    }

    fun goToProduct(id: String, source: String) {
        val fragment = ProductDetailsFragment()
        fragment.arguments = Bundle().apply { putLong("product_id", id.toLongOrNull() ?: 0L) }
        openFragment(fragment)
    }

    /** Adds or changes the cart line of a product card's quantity stepper. */
    fun handleQuantityChange(item: Value, quantity: Int) {
        ApiData.getInstance().setCartQuantity(requireContext(), item.id, quantity.toString(), item)
        HomeFragmentCallback(this, 18).invoke(true)
        HomeFragmentCallback(this, 16).invoke(true)
    }

    fun updateCartBadge(count: Int) {
        binding.amsTitleBar.setCartText("$count", if (count == 0) View.GONE else View.VISIBLE)
        (activity as? HomeActivity)?.updateCartBadge()
    }

    /** Shows the sale percentage of a product card, or hides the badge when it is not on sale. */
    fun updateDiscountBadge(value: Value, layout: RelativeLayout, text: TextView, icon: ImageView) {
        val regular = value.regular_price?.toDoubleOrNull() ?: 0.0
        val sale = value.sale_price?.toDoubleOrNull() ?: 0.0
        if (regular > 0 && sale > 0 && sale < regular) {
            text.text = "${(((regular - sale) / regular) * 100).toInt()}%"
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }

    /** Runs onComplete once the premium check of a dashboard list's module passes. */
    fun fetchDynamicOptions(slug: String, restBase: String, postType: String, itemType: String, id: Long?, onComplete: () -> Unit) {
        PremiumAccessHelper.checkAccess(
            this, "dynamic_options", defaultData,
            hashMapOf("slug" to slug, "rest_base" to restBase, "post_type" to postType, "item_type" to itemType, "item_id" to id),
            false, null, onComplete
        )
    }

    /** Removes a product that is in the wishlist; onDone hears whether the server answered. */
    fun parseIdThenRun(id: String, onDone: (Boolean) -> Unit) {
        WishlistAction(1, this, id) { onDone(it != null) }.invoke()
    }

    /** Adds a product to the wishlist; onDone hears whether the server answered. */
    fun fetchItemByIdString(id: String, onDone: (Boolean) -> Unit) {
        WishlistAction(0, this, id) { onDone(it != null) }.invoke()
    }

    /** Reads a product by id from the store; onLoaded runs once it answered, onFailed (if any) when it did not. */
    fun fetchProductById(id: Long, onLoaded: () -> Any?, onFailed: (() -> Unit)?) {
        val url = defaultData.api_version_info?.api_ams_wc_get_product_details?.apiUrl ?: return
        viewModel.viewModelScope.launch {
            val result = base.safeApiCall { viewModel.repository.apiInterface.getProductDetails("$url/$id", viewModel.repository.buildHeaders()) }
            if (result is Resource.Success<*> && result.value != null) onLoaded() else onFailed?.invoke()
        }
    }

    fun addToWishList(id: Any?, refresh: Boolean) {
        WishlistAction(0, this, id.toString()) { if (refresh) HomeFragmentCallback(this, 10).invoke(Pair(it != null, "")) }.invoke()
    }

    fun deleteFromWishList(id: Any?, refresh: Boolean) {
        WishlistAction(1, this, id.toString()) { if (refresh) HomeFragmentCallback(this, 10).invoke(Pair(it != null, "")) }.invoke()
    }

    /** Tells whether the product is sold through the store's in-app purchase; its details are kept for the flow. */
    fun queryInAppPurchase(productId: String, onResult: (Boolean) -> Unit) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        (getApplication2() as BaseApplication).billingClient.queryProductDetailsAsync(params) { _, details ->
            billingClient = details.firstOrNull()
            onResult(billingClient != null)
        }
    }

    /** After an in-app purchase: the order result screen. */
    fun navigateToResult(success: Boolean) {
        binding.progressBar.visibility = View.GONE
        openFragment(HomeSubFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_success", success)
                putBoolean("show_order", success)
            }
        })
    }
}
