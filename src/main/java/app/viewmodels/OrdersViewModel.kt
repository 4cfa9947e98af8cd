package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.pagesFetchBlock
import base.safeApiCall
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.obrilix.android.network.Resource
import kotlinx.coroutines.flow.Flow
import api.requests.AppRepository
import app.cart.paging.PageListPagingSource
import com.obvomex.baselibrary.custompages.AMSPageListValue
import ui.PageListFragment2

class OrdersViewModel(val repository: AppRepository) : ViewModel() {

    var cache = HashMap<String, List<AMSPageListValue>>()
    val liveData = MutableLiveData<Any?>()
    // The pages endpoint and its query; the paging source adds page and per_page to the map.
    var url: String = ""
    var query: HashMap<String, *> = HashMap<String, Any>()
    var pagingListener: PageListFragment2? = null

    /**
     * Each paging source reads url, query and pagingListener when it is made, so they must be set
     * before the first collection.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val pagedData: Flow<PagingData<AMSPageListValue>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { PageListPagingSource(repository, url, query as HashMap<String, Any>, pagingListener!!) }
    ).flow.cachedIn(viewModelScope)

    /** Asks url for the first page with query; liveData tells the screen (Loading, then the answer). */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadData() {
        liveData.value = Resource.Loading
        liveData.value = safeApiCall { repository.pagesFetchBlock(url, HashMap(query as HashMap<String, Any>)) }
    }

}
