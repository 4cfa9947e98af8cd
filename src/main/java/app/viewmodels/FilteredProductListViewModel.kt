package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.cart.paging.CartProductPagingSource3
import app.obrilix.android.network.ApiData
import app.ui.WishListFragment
import api.requests.UserApiRepository
import app.obrilix.android.interfaces.ProductPagingInterface
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.iap.IAPModel
import app.obrilix.android.network.models.wishlist.AddWishList
import app.obrilix.android.network.response.ErrorBody
import com.obvomex.baselibrary.custompost.AMSPostListValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The wishlist screen's view model: wishlist add/remove, IAP purchase verification and IAP order
 * creation, each run by its block in this package.
 */
class FilteredProductListViewModel(val repository: UserApiRepository) : ViewModel() {

    sealed class PostListState {
        object Idle : PostListState()
        object Loading : PostListState()
        data class Success(val posts: List<Value>) : PostListState()
        data class Error(val message: String?) : PostListState()
    }

    val postListState = MutableStateFlow<PostListState>(PostListState.Idle)

    /** The wishlist's products, 20 a page: the stored wishlist ids asked of the products endpoint. */
    val pagedData = Pager(PagingConfig(pageSize = 20)) {
        val screen = listener as WishListFragment
        CartProductPagingSource3(repository, defaultData?.api_version_info?.api_ams_wc_get_products?.apiUrl.orEmpty(),
            hashMapOf("include" to ApiData.getInstance().getWishListData(screen.requireContext()).joinToString(",")),
            defaultData!!, screen, reviewRatingEnabled, reviewsEnabled, authToken)
    }.flow.cachedIn(viewModelScope)
    val uiState = MutableStateFlow<Any?>(null)

    var defaultData: DefaultData? = null
    var listener: ProductPagingInterface? = null
    var authToken: String = ""
    var wishlistUrl: String = ""
    var reviewRatingEnabled = false
    var reviewsEnabled = false

    val wishlistToggle = MutableLiveData<AMSPostListValue>()
    val errorResponse = MutableLiveData<ErrorBody?>()
    val addWishlistResponse = MutableLiveData<Resource<*>?>()
    val removeWishListResult = MutableLiveData<Resource<*>?>()
    val verifyPurchaseResponse = MutableLiveData<Resource<*>?>()
    val premiumResponse = MutableLiveData<Resource<*>?>()

    fun addToWishlist(url: String, item: AddWishList, token: String, verified: (Boolean) -> Unit) {
        viewModelScope.launch { addWishListStateBlock(this@FilteredProductListViewModel, url, item, token, verified) }
    }

    fun removeFromWishlist(url: String, item: AddWishList, token: String, verified: (Boolean) -> Unit) {
        viewModelScope.launch { addWishListBlock(this@FilteredProductListViewModel, url, item, token, verified) }
    }

    fun verifyPurchase(url: String, iapModel: IAPModel) {
        viewModelScope.launch { iapPurchaseBlock(this@FilteredProductListViewModel, url, iapModel) }
    }

    fun loadMapIntoLiveData(url: String, map: Map<String, Any?>, token: String) {
        viewModelScope.launch { loadMapIntoLiveDataBlock(this@FilteredProductListViewModel, url, map, token) }
    }
}
