package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.obrilix.android.network.Resource
import kotlinx.coroutines.flow.Flow
import api.requests.ListRepository
import app.cart.paging.ListPagingSource
import app.obrilix.android.network.models.order.CreateOrderResponse
import fragments.MyOrdersFragment

// An order of the orders list.
typealias MyOrdersModel = CreateOrderResponse

class SearchPagingViewModel(val repository: ListRepository) : ViewModel() {
    private val resultLiveData = MutableLiveData<Resource<ArrayList<MyOrdersModel>>>()
    /**
     * Keyed by string; this class never reads or writes it.
     */
    val cache = HashMap<String, List<MyOrdersModel>>()
    var pagingJob: MyOrdersFragment? = null

    var filter: String = ""
    var sortOrder: String = ""

    /**
     * The factory reads filter (the orders endpoint) and sortOrder (the Authorization value) only
     * when a new paging source is built, so set both before invalidating.
     */
    val searchResult: Flow<PagingData<Any>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { ListPagingSource(repository, filter, HashMap(), sortOrder, pagingJob!!) }
    ).flow.cachedIn(viewModelScope)
}
