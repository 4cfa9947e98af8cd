package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.obrilix.android.network.models.filterSort.FilterResponse
import com.obvomex.baselibrary.posts.AMSFilterModel

/**
 * Product list state shared by the screens of one activity (obtained with activityViewModels()):
 * the filter groups and the filter chosen on the filter screen for the list screen.
 */
class ProductListViewModel : BaseViewModel() {

    val addWishlistResult = MutableLiveData<LoadState<Any?>>()
    val removeWishlistResult = MutableLiveData<LoadState<Any?>>()
    val wishlistItems = MutableLiveData<LoadState<Any?>>()
    // Emits each time the filter groups are (re)loaded.
    val loadedLiveData = MutableLiveData<List<FilterResponse>>()

    var filters: List<FilterResponse> = emptyList()
    var filterQuery = ""
    var filterModels: List<AMSFilterModel> = emptyList()

    fun setFilterForSearch(query: String, models: List<AMSFilterModel>) {
        filterQuery = query
        filterModels = models
    }
}
