package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import api.requests.ContentRepository
import app.ui.PageListFragment

class PagedListViewModel(val repository: ContentRepository) : ViewModel() {

    lateinit var pagingState: PageListFragment
    private val state = MutableLiveData<Any?>()

    val items: MutableLiveData<Any?> = MutableLiveData()
    val dataState = MutableLiveData<Any?>()
    var lastQuery = ""
    val filters = HashMap<Any?, Any?>()
    var selectedParams: HashMap<Any?, Any?> = HashMap()

    /**
     * Each new paging source reads lastQuery, filters and selectedParams when it is created, so
     * changes take effect only once the current source is invalidated.
     */
    val pagingData = Pager(
        PagingConfig(pageSize = 20),
        pagingSourceFactory = { repository.getPagedListing(lastQuery, filters, selectedParams) }
    ).flow.cachedIn(
        viewModelScope // Scope that controls the PagingData
    )
}
