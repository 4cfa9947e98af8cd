/*
 * Exposes the user's apps in pages of twenty, cached in viewModelScope so that collectors share
 * the loaded pages.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.obrilix.android.network.Resource
import api.requests.MyAppsRepository
import app.ui.MyAppsFragment

class PagingViewModel(val repository: MyAppsRepository) : ViewModel() {
    var pagingJob: MyAppsFragment? = null
    /**
     * Only a paging source built after this changes sees the new query, so set it before
     * invalidating.
     */
    var query: String = ""
    val resultLiveData = MutableLiveData<Resource<*>?>()
    val pagingFlow = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { MyAppsPagingSource(repository, query) }
    ).flow.cachedIn(viewModelScope)

}
