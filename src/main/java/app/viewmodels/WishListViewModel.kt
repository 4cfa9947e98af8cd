package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.cart.paging.CartProductPagingSource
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
