package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api.requests.UserApiRepository
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.defaultData.DefaultData
import app.ui.ProductListComposeFragment

class WishListViewModel(val repository: UserApiRepository) :
    BaseViewModel() {

    /**
     * Pages of 20; cachedIn keeps loaded pages across collectors until viewModelScope is cleared.
     */
    val pagedData =
        Pager(config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                ProductsDataSourceFactorys(this)
            }).flow.cachedIn(viewModelScope)

    /**
     * The mutable fields below hold paging state; they are plain vars, so writes from several
     * threads are not coordinated.
     */
    var category = ""

    var hasMore = false

    var loading = false

    var searchQuery = ""

    var defaultData: DefaultData? = null

    var params: HashMap<String, Any?> = HashMap()

    var filter: ProductListComposeFragment? = null


    val wishListsLiveData = MutableLiveData<Resource<AllWishLists?>>()


    val addResult = MutableLiveData<Resource<AddedWishList?>>()
    val deleteResult = MutableLiveData<Resource<AddedWishList?>>()

    /**
     * This instance is discarded at once and has no effect beyond allocation.
     */
    init {
        // Created but never stored
        MutableLiveData<Any?>()
    }

    val detailLiveData = MutableLiveData<Resource<WishListDetailResponse?>>()
    val updateResult = MutableLiveData<Resource<AddedWishList?>>()

    /**
     * Filled by IapPurchaseCoroutine with the purchase verification result.
     */
    val countriesLiveData = MutableLiveData<Resource<ReceiptIAP?>>()

}
