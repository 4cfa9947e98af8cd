/*
 * Backs a paged list screen. The Pager calls its factory for each new paging source, and the
 * factory reads the current lastQuery, selectedParams, filters and pagingState at that moment. The
 * Pager's flow is cached in viewModelScope. loadAllBlogCategories separately fills items.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import api.requests.ContentRepository
import app.cart.paging.PagesPagingSource
import kotlinx.coroutines.launch
import app.ui.PageListFragment

class PagedListViewModel(val repository: ContentRepository) : ViewModel() {

    /**
     * Must be assigned before the pager first creates a source, or the factory throws.
     */
    lateinit var pagingState: PageListFragment
    val loadState = MutableLiveData<Any?>()

    val items: MutableLiveData<Any?> = MutableLiveData()
    val dataState = MutableLiveData<Any?>()
    var lastQuery = ""
    val filters = HashMap<String, Any>()
    var selectedParams: HashMap<String, String> = HashMap()
    var isCatalog = false

    @JvmField val pagingData = Pager(
        PagingConfig(pageSize = 20),
        pagingSourceFactory = { PagesPagingSource(repository, lastQuery, HashMap<String, Any>(selectedParams), pagingState, filters) }
    ).flow.cachedIn(
        viewModelScope // Scope that controls the PagingData
    )

    fun setIsCatalog(catalog: Boolean) {
        isCatalog = catalog
    }

    /** Loads the blog categories at url into items. */
    fun loadAllBlogCategories(url: String) {
        viewModelScope.launch { loadFirstPage(this@PagedListViewModel, url) }
    }
}
