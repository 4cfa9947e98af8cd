package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.launch
import app.cart.paging.CartProductPagingSource
import api.requests.UserApiRepository
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.cart.CartProductItem
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.filterSort.FilterResponse
import app.ui.ProductListComposeFragment

class WishListViewModel(val repository: UserApiRepository) :
    BaseViewModel() {

    /**
     * Pages of 20; cachedIn keeps loaded pages across collectors until viewModelScope is cleared.
     */
    val pagedData =
        Pager(config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                @Suppress("UNCHECKED_CAST")
                CartProductPagingSource(repository, category, params as HashMap<String, Any>, defaultData!!, filter!!, ratingEnabled, reviewEnabled)
            }).flow.cachedIn(viewModelScope)

    /**
     * The mutable fields below hold paging state; they are plain vars, so writes from several
     * threads are not coordinated.
     */
    var category = ""

    var hasMore = false

    // Whether the product cards show ratings and reviews.
    var ratingEnabled = false

    var reviewEnabled = false

    var loading = false

    var searchQuery = ""

    var defaultData: DefaultData? = null

    var params: HashMap<String, Any?> = HashMap()

    var filter: ProductListComposeFragment? = null

    /** The first page of products at category with params, for the product list screen. */
    val products = MutableLiveData<BaseViewModel.LoadState<List<Value>>>()

    /**
     * Whether product [id] is sold as an in-app purchase: an iap_linkings entry of defaultData maps
     * it to a store product id.
     */
    fun isIAPProduct(id: String): Boolean =
        defaultData?.theme?.subscription_add_ons?.iap?.iap_linkings.orEmpty().any {
            it.product_id?.trim() == id.trim() && !it.iap_product_id.isNullOrBlank()
        }

    /** Progress and results the product list shows: price bound, request checks, sign-in, add to cart. */
    val minPrice = MutableLiveData<BaseViewModel.LoadState<Double?>>()
    val requestOptionsLive = MutableLiveData<BaseViewModel.LoadState<CartRequest>>()
    val authState = MutableLiveData<BaseViewModel.LoadState<Unit>>()
    val addToCart = MutableLiveData<BaseViewModel.LoadState<CartProductItem>>()

    /** A finished request of the product list; type names it ("add_cart"). */
    data class CartRequest(val type: String, val productId: Long)

    /** The lowest regular price of the loaded products, the lower bound of the price options. */
    fun loadSortOptions() {
        minPrice.value = BaseViewModel.LoadState.Loading
        val loaded = (products.value as? BaseViewModel.LoadState.Success)?.data.orEmpty()
        minPrice.value = BaseViewModel.LoadState.Success(loaded.mapNotNull { it.regular_price?.toDoubleOrNull() }.minOrNull())
    }

    /** One of [product] goes into the stored cart; addToCart and requestOptionsLive report it. */
    fun addProductToCart(product: Value, position: Int) {
        val context = filter?.context ?: return
        addToCart.value = BaseViewModel.LoadState.Loading
        val item = CartProductItem(id = product.id, name = product.name.toString(), price = product.price.orEmpty(),
            oldPrice = product.regular_price.orEmpty(), imageUrl = product.images?.firstOrNull()?.src.orEmpty(),
            quantity = "1", value = product, originalProduct = product)
        ApiData.getInstance().addCartProduct(context, item)
        addToCart.value = BaseViewModel.LoadState.Success(item)
        requestOptionsLive.value = BaseViewModel.LoadState.Success(CartRequest("add_cart", product.id))
    }

    /** Filter groups from loadFilterData; the product list hands them to ProductListViewModel. */
    val filterGroups = MutableLiveData<Resource<List<FilterResponse>>>()

    /** Loads the filter groups at [url] into filterGroups. */
    fun loadFilterData(url: String) {
        viewModelScope.launch {
            filterGroups.value = repository.safeApiCall { repository.apiService.getFilterList(url, repository.buildHeaders()).orEmpty() }
        }
    }

    /** Loads that page: products goes Loading, then Success with the list or Error. */
    suspend fun loadProducts() {
        products.value = BaseViewModel.LoadState.Loading
        products.value = when (val result = repository.safeApiCall { repository.getNewProducts(category, "", params) }) {
            is Resource.Success -> BaseViewModel.LoadState.Success(result.value.orEmpty())
            is Resource.Failure -> BaseViewModel.LoadState.Error(result.errorString)
            else -> BaseViewModel.LoadState.Error(null)
        }
    }


    val wishListsLiveData = MutableLiveData<Resource<*>?>()


    val addResult = MutableLiveData<Resource<*>?>()
    val deleteResult = MutableLiveData<Resource<*>?>()

    /**
     * This instance is discarded at once and has no effect beyond allocation.
     */
    init {
        // Created but never stored
        MutableLiveData<Any?>()
    }

    val detailLiveData = MutableLiveData<Resource<*>?>()
    val updateResult = MutableLiveData<Resource<*>?>()

    /**
     * Filled by IapPurchaseCoroutine with the purchase verification result.
     */
    val countriesLiveData = MutableLiveData<Resource<*>?>()

}
