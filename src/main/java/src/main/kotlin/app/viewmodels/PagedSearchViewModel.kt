package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api.requests.ReviewApiHolder

/**
 * lastQuery and queryParams are read each time the Pager builds a new SearchPagingSource, so
 * change them before invalidating.
 */
class PagedSearchViewModel(val repository: ReviewApiHolder) : ViewModel() {
    var lastQuery = ""
    var queryParams = hashMapOf<String, Any>()

    val pagedResults = Pager(
        config = PagingConfig(pageSize = 20)
    ) {
        // Captures the current fields at creation time, not when the Pager was built.
        SearchPagingSource(repository, lastQuery, queryParams)
    }.flow.cachedIn(viewModelScope)

    val loading = MutableLiveData<Any?>()
    val results = MutableLiveData<Any?>()
    val error = MutableLiveData<Any?>()
}
