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
import api.requests.pagesFetchBlock
import app.cart.paging.PageListPagingSource
import app.obrilix.android.network.models.pagesData.PagesData
import base.safeApiCall
import com.obvomex.baselibrary.custompages.AMSPageListValue
import ui.PageListFragment2

class OrdersViewModel(val repository: AppRepository) : ViewModel() {

    var cache = HashMap<String, List<AMSPageListValue>>()
    val liveData = MutableLiveData<Resource<PagesData?>>()
    // The pages endpoint and its query (search), read when a paging source is built.
    var url: String = ""
    var query = HashMap<String, Any>()
    var pagingListener: PageListFragment2? = null

    /**
     * Pages of the pages at url; each source also hands the loaded pages to pagingListener.
     */
    val pagedData: Flow<PagingData<AMSPageListValue>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { PageListPagingSource(repository, url, query, pagingListener!!) }
    ).flow.cachedIn(viewModelScope)

    /** Asks url for the first page with query; liveData tells the screen (Loading, then the answer). */
    suspend fun loadData() {
        liveData.value = Resource.Loading
        liveData.value = safeApiCall { repository.pagesFetchBlock(url, HashMap(query)) }
    }

}
