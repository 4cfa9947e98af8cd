package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api.requests.ReviewApiHolder
import app.cart.paging.ReviewsPagingSource
import kotlinx.coroutines.launch

/**
 * apiUrl and params are read each time the Pager builds a new ReviewsPagingSource, so
 * change them before invalidating.
 */
class PagedSearchViewModel(val repository: ReviewApiHolder) : ViewModel() {
    var apiUrl = ""
    var params = hashMapOf<String, Any>()

    val reviewsFlow = Pager(
        config = PagingConfig(pageSize = 20)
    ) {
        // Captures the current fields at creation time, not when the Pager was built.
        ReviewsPagingSource(repository, apiUrl, params)
    }.flow.cachedIn(viewModelScope)

    val starRatingsData = MutableLiveData<Any?>()
    val reviewResponse = MutableLiveData<Any?>()
    val reviewsData = MutableLiveData<Any?>()

    /** Loads the product's reviews into reviewsData. */
    fun getProductReviews(url: String, params: HashMap<String, Any>) {
        viewModelScope.launch { addressDetailCoroutine(this@PagedSearchViewModel, url, params) }
    }

    /** Loads the product's star ratings into starRatingsData. */
    fun getStarRatings(url: String, params: HashMap<String, Any>) {
        viewModelScope.launch { addressListCoroutine(this@PagedSearchViewModel, url, params) }
    }
}
