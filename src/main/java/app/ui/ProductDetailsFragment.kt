package app.ui

import android.content.Context
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.settings.SettingsData
import app.obrilix.android.network.models.variations.VariationsData
import app.obrilix.android.ui.activities.HomeActivity
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.theme.hide
import app.theme.setStrikeThroughText
import app.theme.show
import app.viewmodels.CartStateHolder
import app.viewmodels.LoginViewModel
import app.viewmodels.ProductListViewModel
import app.viewmodels.ProductViewModel
import app.viewmodels.RewardPointsViewModel
import app.viewmodels.loadCategory
import app.viewmodels.loadDetail
import app.viewmodels.loadRelated
import app.viewmodels.loadReviews
import api.requests.ProductRepository
import base.BaseFragment
import base.ItemListAdapter
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import app.obrilix.android.BaseApplication
import com.google.android.material.tabs.TabLayoutMediator
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import kotlinx.coroutines.launch
import product.adapter.AddToCartClickListener
import product.adapter.ProductPhotoAdapter

/**
 * A product's page: images, prices, stock, description, variations, reviews, reward points,
 * related products, wishlist and add to cart. Argument "product_id" (Long); the product a caller
 * stored with ApiData.setSelectedProduct shows at once, and a fresh copy is fetched.
 */
class ProductDetailsFragment : BaseFragment<ProductViewModel, FragmentProductDetailsBinding, ProductRepository>(),
    AMSTitleBarListener {

    lateinit var defaultData: DefaultData
    var settingsData: SettingsData? = null

    var productId: Long = 0L
    /** The store's stock display format, handed to the stock texts. */
    var currentItemId: String = ""
    /** The product whose review count a new review raises. */
    var rating: Long = 0L
    var isInWishlist = false
    var isCartUpdated = false
    var isRefreshing = false
    var additionalInfoCount = 1
    var mAdditionalInfoCount: Int
        get() = additionalInfoCount
        set(value) { additionalInfoCount = value }
    var variationsList: VariationsData? = null
    var subscriptionProductDetails: ProductDetails? = null
    var billingClient: ProductDetails? = null
    var appAccountToken = ""
    val currentUrl: String get() = appAccountToken
    var reviewsEnabled = false
    var isAddCartHidden = false
    var fromBottom = false
    var buttonBackgroundDisabled = false
    /** Points earned by buying this product, shown in the rewards row. */
    var price = 0.0
    val items = ArrayList<Value>()

    var backColor: Color = AMSThemeColorUtils.getProductDetailBackColor()
    /** The fill of a chosen option chip; a chip drawn with it is the chosen one. */
    var reverseTextColor: Color = AMSThemeColorUtils.getProductDetailPrimaryColor()
    var titleColor: Color = AMSThemeColorUtils.getProductDetailPrimaryColor()
    var iconColor: Color = AMSThemeColorUtils.getProductDetailSecondaryColor()
    var accentColor: Color = AMSThemeColorUtils.getProductDetailPrimaryColor()
    var buttonBackgroundDisabledColor: Color = AMSThemeColorUtils.getProductDetailBorderColor()
    var htmlTextColor = "#000000"

    lateinit var adapter: ProductPhotoAdapter
    var pagingAdapter: Any? = null
    var variationAdapter: ItemListAdapter? = null

    val productViewModel: ProductViewModel get() = viewModel
    val relatedViewModel: CartStateHolder by activityViewModels()
    val secondaryViewModel: ProductListViewModel by activityViewModels()
    val appViewModel: RewardPointsViewModel by activityViewModels()
    val cartViewModel2: Lazy<LoginViewModel> = activityViewModels()

    val application: Application get() = requireActivity().application

    override fun getViewModelClass() = ProductViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    fun getBaseApplication(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProductDetailsBinding.inflate(inflater, container, false)

    override fun getRepository() = ProductRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    /** Stores the tapped product for the page to show at once and names it in the arguments. */
    fun argument(product: Value, id: String): ProductDetailsFragment {
        pendingProduct = product
        arguments = Bundle().apply { putLong("product_id", id.toLongOrNull() ?: product.id) }
        return this
    }

    /** The product handed over by argument(), stored as the selected one once attached. */
    private var pendingProduct: Value? = null

    fun navigate(activity: FragmentActivity, from: Fragment) {
        if (activity is HomeActivity) activity.addFragment(this, true)
        else (from as? BaseFragment<*, *, *>)?.openFragment(this)
    }

    fun navigateTo(fragment: Fragment) = openFragment(fragment)

    /** The pair the related-products paging source reads: stock format and a context. */
    fun contextPair() = Pair(currentItemId, requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        settingsData = ApiData.getInstance().getSettingsData(requireContext())
        productId = arguments?.getLong("product_id") ?: 0L
        rating = productId
        fromBottom = arguments?.getBoolean("fromBottom") ?: false
        reviewsEnabled = ShopUtils.areReviewsEnabled(settingsData)
        isRefreshing = reviewsEnabled
        htmlTextColor = if (ThemeColors.isDarkMode()) "#FFFFFF" else "#000000"

        binding.amsTitleBar.setTitleBarListener(this)
        binding.amsTitleBar.setLeftButton(if (fromBottom) AMSTitleBar.LeftButtonType.NONE else AMSTitleBar.LeftButtonType.BACK)
        binding.amsTitleBar.setRightButton(AMSTitleBar.RightButtonType.CART)
        binding.amsTitleBar.setTitleVisibility(View.GONE, false)

        adapter = ProductPhotoAdapter(ArrayList(), defaultData, CartCouponListener(this, 4))
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        binding.clWishlist.setOnClickListener(ProductDetailClickListener(this, 0))
        binding.clBack.setOnClickListener(ProductDetailClickListener(this, 2))
        binding.clCart.setOnClickListener(ProductDetailClickListener(this, 3))
        binding.llWriteReview.setOnClickListener(ProductDetailClickListener(this, 4))
        binding.llReviewsRating.setOnClickListener(ProductDetailClickListener(this, 6))
        binding.bottomView.ivClose.setOnClickListener(ProductDetailClickListener(this, 8))
        binding.bottomView.btnContinue.setOnClickListener(ProductDetailClickListener(this, 9))
        binding.clShare.setOnClickListener { shareProduct() }
        binding.ivAddQuantity.setOnClickListener { updateCartQuantity(productViewModel.getProduct(), additionalInfoCount + 1) }
        binding.ivSubtractQuantity.setOnClickListener { updateCartQuantity(productViewModel.getProduct(), additionalInfoCount - 1) }
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(ProductScrollListener(this))
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            loadProduct()
        }
        binding.webShortDescription.webViewClient = UrlOpenWebViewClient(this)
        binding.webLongDescription.webViewClient = UrlOpenWebViewClient(this)

        // The observers of each request, by the kind of answer they handle.
        viewModel.loadingData.observe(viewLifecycleOwner) {
            ProductDetailsInvoker(this, 21).invoke(it)
            // The product is in: its related products follow.
            if (it is Resource.Success<*>) ProductDetailsInvoker(this, 2).invoke(true)
        }
        viewModel.errorData.observe(viewLifecycleOwner) { ProductDetailsInvoker(this, 27).invoke(it) }
        viewModel.successData.observe(viewLifecycleOwner) { ProductDetailsCallback(this, 3).invoke(it) }
        viewModel.stockData.observe(viewLifecycleOwner) { ProductDetailsCallback(this, 9).invoke(it) }
        viewModel.cartData.observe(viewLifecycleOwner) { ProductDetailsCallback(this, 13).invoke(it) }
        viewModel.wishListData.observe(viewLifecycleOwner) { ProductDetailsInvoker(this, 0).invoke(it) }
        // The store's IAP order: made, the Play purchase flow starts; refused, the result shows it.
        viewModel.orderData.observe(viewLifecycleOwner) { ProductDetailsInvoker(this, 7).invoke(it) }
        viewModel.variationData.observe(viewLifecycleOwner) { ProductDetailsInvoker(this, 26).invoke(it) }

        // The product the caller stored shows while the fresh copy loads.
        pendingProduct?.let { ApiData.getInstance().setSelectedProduct(requireContext(), it) }
        if (ApiData.getInstance().isSelectedProductInitialized()) {
            val selected = ApiData.getInstance().getSelectedProduct()
            val product = selected.first as Value
            if (product.id == productId || product.parent_id == productId) {
                viewModel.product = product
                viewModel.selectedVariant = selected.second as String?
                updateProductData(product)
            }
        }
        updateCartBadge(ApiData.getInstance().getCartProducts(requireContext()).sumOf { it.quantity.toIntOrNull() ?: 0 })
        loadProduct()
    }

    /** Fetches the product, then its reviews and reward points. */
    fun loadProduct() {
        if (!ensureLoggedIn(requireContext(), this)) {
            hideProgress()
            binding.ivEmptyDetails.visibility = if (viewModel.isProductLoaded()) View.GONE else View.VISIBLE
            return
        }
        showProgress()
        val api = defaultData.api_version_info
        val detailsUrl = api?.api_ams_wc_get_product_details?.apiUrl ?: return
        viewModel.viewModelScope.launch { loadDetail(viewModel, "$detailsUrl/$productId") }
        if (reviewsEnabled) {
            api?.api_ams_wc_get_product_reviews?.apiUrl?.let { url ->
                viewModel.viewModelScope.launch { loadReviews(viewModel, "$url?product_id=$productId&per_page=3") }
            }
        }
        api?.api_ams_wc_get_pr_settings?.apiUrl?.let { url ->
            viewModel.viewModelScope.launch { loadCategory(viewModel, url) }
        }
        queryInAppProduct()
    }

    /** Related products by the product's related_ids (the store's default filter). */
    fun loadRelatedProducts(ids: List<Long>?) {
        val url = defaultData.api_version_info?.api_ams_wc_get_products?.apiUrl ?: return
        if (ids.isNullOrEmpty()) {
            binding.viewRelatedProducts.visibility = View.GONE
            binding.llRelatedProducts.visibility = View.GONE
            return
        }
        binding.llRelatedProducts.visibility = View.VISIBLE
        binding.shimmerRelatedProducts.visibility = View.VISIBLE
        viewModel.viewModelScope.launch { loadRelated(viewModel, "$url?include=${ids.joinToString(",")}") }
    }

    /** Shows a product (or the chosen variation of one): title, prices, stock, images, texts. */
    fun updateProductData(product: Value) {
        binding.nestedScrollView.show()
        binding.ivEmptyDetails.hide()
        AMSLanguageUtils.downloadLanguageModel(Html.fromHtml(product.name ?: "", Html.FROM_HTML_MODE_LEGACY).toString(), ProductDetailsInvoker(this, 23))
        // As the product cards: the price to show, and the regular price struck through when on sale.
        val (regular, price) = ShopUtils.getPriceDisplay(product, defaultData)
        val settingsData = ApiData.getInstance().getSettingsData(requireContext())
        val currency = AMSViewUtils.asHtmlString2(defaultData.currency_symbol)
        binding.tvNewPrice.text = ShopUtils.formatPrice(price, settingsData, currency)
        if (regular.isNotEmpty() && product.on_sale && ShopUtils.parsePrice(regular, settingsData, currency) != 0.0) {
            binding.tvOldPrice.show()
            binding.tvOldPrice.setStrikeThroughText(ShopUtils.formatPrice(regular, settingsData, currency))
        } else binding.tvOldPrice.hide()
        val discount = product.ams_product_discount_percentage.toInt()
        binding.cvDiscount.visibility = if (product.on_sale && discount > 0) View.VISIBLE else View.GONE
        binding.tvDiscountPercentage.text = "$discount%"
        binding.clSku.visibility = if (product.sku.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSkuValue.text = product.sku
        binding.tvQuantity.text = ShopUtils.getStockStatusText(requireContext(), product, currentItemId).first
        product.images?.let { if (it.isNotEmpty()) adapter.updateImages(it) }
        showHtml(binding.webShortDescription, binding.viewShortDescription, product.short_description)
        showHtml(binding.webLongDescription, binding.viewLongDescription, product.description)
        binding.btnAddCart.setOnClickListener(AddToCartClickListener(true, this, product, 2))
        additionalInfoCount = ApiData.getInstance().getQuantityOfProductAddedInCart(requireContext(), product.id).coerceAtLeast(1)
        binding.tvProductQuantity.setText(additionalInfoCount.toString())
        binding.cvAdditionalInfo.setContent { createAdditionalInfoLayout(product) }
        isInWishlist = ApiData.getInstance().getWishListData(requireContext()).contains((if ((product.parent_id ?: 0L) != 0L) product.parent_id else product.id).toString())
        updateWishlistIcon(isInWishlist)
    }

    private fun showHtml(webView: android.webkit.WebView, separator: View, html: String?) {
        val visible = !html.isNullOrBlank()
        webView.visibility = if (visible) View.VISIBLE else View.GONE
        separator.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) webView.loadDataWithBaseURL(null, "<body style=\"color:$htmlTextColor\">$html</body>", "text/html", "UTF-8", null)
    }

    /** A chosen variation: its price, stock and images replace the parent's. */
    fun bindVariableProduct(variation: Value) {
        isCartUpdated = true
        productViewModel.variation = variation
        updateProductData(variation)
        if (variation.stock_status == "outofstock") {
            binding.btnAddCart.hide()
            binding.acvAddCartBackground.hide()
        } else if (!isAddCartHidden) {
            binding.btnAddCart.show()
            binding.acvAddCartBackground.show()
            binding.btnAddCart.setOnClickListener(AddToCartClickListener(true, this, variation, 2))
        }
    }

    /** Narrows the variation options one chosen pair at a time; the one left is shown. */
    fun matchVariations(index: Int, selection: ArrayList<Pair<String, String>>?, options: ArrayList<HashMap<Any, Any>>) {
        if (selection == null) return
        if (index >= selection.size) {
            val id = options.firstOrNull()?.get("ID") ?: return
            variationsList?.firstOrNull { it.id == id }?.let { bindVariableProduct(it) }
            return
        }
        val (name, option) = selection[index]
        matchVariations(index + 1, selection, ArrayList(options.filter { it[name] == option }))
    }

    /** The variation combinations are ready: the attribute rows are built. */
    fun updateCallbackResult(o: Boolean) {
        if (o) ProductDetailsActions(this, 1).invoke()
    }

    fun showProgress() { binding.progressBar.visibility = View.VISIBLE }

    fun hideProgress() { binding.progressBar.visibility = View.GONE }

    fun showVariationShimmer() {
        binding.shimmerVariations.visibility = View.VISIBLE
        binding.shimmerVariations.setContent { RelatedProductsShimmer(this) }
    }

    fun hideVariationShimmer() { binding.shimmerVariations.visibility = View.GONE }

    fun updateWishlistIcon(added: Boolean) {
        binding.ivWishlist.setImageResource(if (added) R.drawable.ic_heart_product_details_selected else R.drawable.ic_heart_product_details_unselected)
    }

    fun setTitleBarWishlistIcon(added: Boolean) {
        val buttons = arrayListOf(AMSTitleBar.RightButtonType.CART)
        if (defaultData.theme?.app_settings?.product_settings?.enable_wishlist_on_detail_page == 1) buttons.add(0, AMSTitleBar.RightButtonType.WISH)
        binding.amsTitleBar.setRightButton(buttons)
    }

    /** Adds or removes the product from the signed-in user's wishlist; isSuccess hears the outcome. */
    fun wishlistClicked(id: String, isAdd: Boolean, isSuccess: (Boolean) -> Unit) {
        if (!requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
            cartViewModel2.value.resetLogin()
            openFragment(LoginFragment())
            return
        }
        val token = "Bearer " + (ApiData.getInstance().getLoginData(requireContext())?.access_token ?: "")
        productViewModel.toggleWishlist(id, isAdd, token) { done ->
            if (done) {
                updateWishlistIcon(isAdd)
                setTitleBarWishlistIcon(isAdd)
            }
            isSuccess(done)
        }
    }

    /** Puts the product (or chosen variation) in the cart with the chosen quantity. */
    fun addToCart2(product: Value) {
        val parent = productViewModel.product
        val item = CartProductItem(
            id = if (product.id != parent.id) parent.id else product.id,
            parentId = parent.id,
            name = product.name ?: parent.name ?: "",
            price = product.price ?: "",
            oldPrice = product.regular_price ?: "",
            imageUrl = product.images?.firstOrNull()?.src ?: parent.images?.firstOrNull()?.src ?: "",
            quantity = additionalInfoCount.toString(),
            attributes = product.attributes?.joinToString(",") { "${it.name}: ${it.option}" } ?: "",
            onSale = product.on_sale,
            stockStatus = product.stock_status,
            value = product,
            originalProduct = parent,
            variationId = if (product.id != parent.id) product.id.toString() else null
        )
        ApiData.getInstance().addCartProduct(requireContext(), item)
        ProductDetailsInvoker(this, 8).invoke(true)
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.add_item_cart), ProductDetailsCallback(this, 11))
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.view_cart), ProductDetailsCallback(this, 12))
        ProductDetailsActions(this, 2).invoke()
    }

    /** The quantity stepper: a new count for a product already in the cart (a variation's line is under its parent's id). */
    fun updateCartQuantity(product: Value, quantity: Int) {
        if (quantity < 1) return
        additionalInfoCount = quantity
        binding.tvProductQuantity.setText(quantity.toString())
        if (ApiData.getInstance().getQuantityOfProductAddedInCart(requireContext(), productViewModel.product.id) > 0) {
            ApiData.getInstance().setCartQuantity(requireContext(), product.id, quantity.toString(), product)
            ProductDetailsInvoker(this, 8).invoke(true)
        }
    }

    fun updateCartBadge(count: Int) {
        binding.tvCartCount.text = count.toString()
        binding.tvCartCount.visibility = if (count == 0) View.GONE else View.VISIBLE
        binding.amsTitleBar.setCartText("$count", if (count == 0) View.GONE else View.VISIBLE)
    }

    /** After a review is written, the first reviews are fetched again. */
    fun updateReviewCount(id: Long) {
        val url = defaultData.api_version_info?.api_ams_wc_get_product_reviews?.apiUrl ?: return
        viewModel.viewModelScope.launch { loadReviews(viewModel, "$url?product_id=$id&per_page=3") }
    }

    fun onRelatedProductItemClick(item: AMSPostListValue?, position: Int) {
        val product = items.firstOrNull { it.id.toString() == item?.itemId } ?: return
        ProductClickAction(this, product, product.id).invoke()
    }

    fun onItemClickedPageDetail(value: AMSPostListValue, backState: Boolean, index: Int) = onRelatedProductItemClick(value, index)

    /** Related products paged by the store's filter: rows become the related list. */
    fun onProductsLoaded(data: List<Value>) {
        items.addAll(data)
    }

    /** The IAP product of this page: its price on the buy button. */
    fun showInAppButton(productDetails: ProductDetails, purchaseToken: String) {
        subscriptionProductDetails = productDetails
        binding.btnInApp.visibility = View.VISIBLE
        binding.tvInApp.text = productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: productDetails.name
        val loggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", 0).getBoolean("isLoggedIn", false)
        binding.btnInApp.setOnClickListener(AddToCartClickListener(loggedIn, this, productDetails, 1))
        binding.btnAddCart.hide()
        binding.acvAddCartBackground.hide()
    }

    /**
     * A product the store's iap_linkings tie to a Play product (with Android IAP on): Play's
     * details of it show the buy button.
     */
    fun queryInAppProduct() {
        if (defaultData.theme?.subscription_add_ons?.iap?.data?.android?.status != 1) return
        val iapProductId = defaultData.theme?.subscription_add_ons?.iap?.iap_linkings.orEmpty()
            .firstOrNull { it.product_id?.trim() == productId.toString() }?.iap_product_id?.takeIf { it.isNotBlank() } ?: return
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(iapProductId).setProductType(BillingClient.ProductType.INAPP).build()
        (application as BaseApplication).billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { _, details ->
            val productDetails = details.firstOrNull() ?: return@queryProductDetailsAsync
            lifecycleScope.launch { InAppPurchaseQueryCoroutine(this@ProductDetailsFragment, iapProductId, productDetails).invoke() }
        }
    }

    /** Places the store order of a Play purchase of this product. */
    fun postIapOrder(productDetails: ProductDetails, id: String) {
        appAccountToken = java.util.UUID.randomUUID().toString()
        lifecycleScope.launch(block = IapOrderCoroutine(this, id, Pair(true, productDetails), null))
    }

    fun handlePurchaseResult(success: Boolean) {
        hideProgress()
        openFragment(HomeSubFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_success", success)
                putBoolean("show_order", success)
            }
        })
    }

    private fun shareProduct() {
        val link = productViewModel.takeIf { it.isProductLoaded() }?.getProduct()?.permalink ?: return
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        setTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        when (rightButton) {
            AMSTitleBar.RightButtonType.CART -> ProductDetailClickListener(this, 3).onClick(binding.clCart)
            AMSTitleBar.RightButtonType.WISH -> ProductDetailClickListener(this, 0).onClick(binding.clWishlist)
            else -> {}
        }
    }

    /** The product's extra facts: its non-variation attributes, then weight. */
    @Composable
    fun createAdditionalInfoLayout(product: Value) {
        val rows = product.attributes.orEmpty().filter { !it.variation }
        binding.llAdditionalInfo.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            rows.forEach { attribute ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text("${attribute.name}", Modifier.weight(1f), color = titleColor, fontSize = 14.sp)
                    Text(attribute.options.joinToString(", "), Modifier.weight(2f), color = iconColor, fontSize = 14.sp)
                }
            }
        }
    }

    /** One variation attribute: its name above its option chips. */
    @Composable
    fun createVariationAttributeLayout(attribute: Attribute) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text("${attribute.name}", color = titleColor, fontSize = 14.sp)
            createVariationRow(attribute)
        }
    }

    /** The option chips of one attribute; a tap selects or clears the option. */
    @Composable
    fun createVariationRow(attribute: Attribute) {
        val selected = remember { mutableStateOf(attribute.defaultSelectedValue ?: "") }
        LazyRow(Modifier.padding(top = 6.dp)) {
            items(attribute.options.size) { i ->
                val option = attribute.options[i]
                val isSelected = selected.value == option
                val color = kotlin.jvm.internal.Ref.LongRef().apply { element = (if (isSelected) reverseTextColor else backColor).value.toLong() }
                Text(
                    option,
                    Modifier.padding(end = 8.dp)
                        .border(1.dp, titleColor, RoundedCornerShape(6.dp))
                        .background(if (isSelected) titleColor else backColor, RoundedCornerShape(6.dp))
                        .clickable(onClick = AttributeSelectionAction(color, this@ProductDetailsFragment, attribute, option, selected, !isSelected))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (isSelected) backColor else titleColor,
                    fontSize = 13.sp
                )
            }
        }
    }
}
