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
import api.requests.AppRepository
import ui.PageListFragment2

class OrdersViewModel(val repository: AppRepository) : ViewModel() {

    var cache = HashMap<String, List<OrderModel>>()
    val liveData = MutableLiveData<Resource<ArrayList<OrderModel>>>()
    var query: String = ""
    var pagingListener: PageListFragment2? = null

    /**
     * Every paging source gets the same cache map, so entries persist across invalidations.
     */
    val pagedData: Flow<PagingData<OrderModel>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { OrderPagingSource(query, cache) }
    ).flow.cachedIn(viewModelScope)

}
