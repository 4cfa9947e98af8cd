package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.requests.BookmarkRepository
import app.cart.paging.PostsPagingSource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class PostViewModel(val repository: BookmarkRepository) : ViewModel() {

    // ================= STATE =================
    var url = ""

    var max: Long = 0
    var token = ""
    var filters = HashMap<String, Any>()
    val postsData = MutableLiveData<Any>()
    var consumerIds = ArrayList<String>()
    val postDetailsResponse = MutableLiveData<Any>()
    val statusData = MutableLiveData<Any>()
    private var loading = false
    var authToken = ""
    var bookmarkList = ArrayList<Long?>()
    var isBookmarkEnabled = false
    var showAuthor = false
    var currentPostId: Long = 0L
    var relatedPostsUrl = ""
    var relatedPostsParams = HashMap<String, Any>()

    // Posts related to the shown one (itself excluded), read from the related* fields above.
    val pagedPosts =
        Pager(
            config = PagingConfig(pageSize = 20), pagingSourceFactory = {
                PostsPagingSource2(
                    repository, relatedPostsUrl, relatedPostsParams, currentPostId, isBookmarkEnabled, showAuthor,
                    ArrayList(bookmarkList.filterNotNull())
                )
            }).flow.cachedIn(viewModelScope)

    /**
     * A concurrent set, because overlapping sync coroutines add and remove ids at the same time.
     */
    val seenPostIds = Collections.newSetFromMap(ConcurrentHashMap<Long, Boolean>())
    private var refreshing = true

    fun loadPosts(
        url: String, token: String, filters: HashMap<String, Any>, bookmarkFilters: (Boolean) -> Unit, result: (ArrayList<*>) -> Unit
    ) {
        viewModelScope.launch {
            FetchPostsTask(
                HashMap<String, Any>(filters), bookmarkFilters, this@PostViewModel, url, token, result
            )()
        }
    }

    fun syncPosts(
        url: String, token: String, filters: HashMap<String, Any>, bookmarkFilters: (Boolean) -> Unit, result: (ArrayList<*>) -> Unit
    ) {
        viewModelScope.launch {
            // Arguments are passed by name because the parameter names of syncPostIds do not match
            // their roles here.
            syncPostIds(
                filters,
                baseUrl = bookmarkFilters,
                cartStatus = this@PostViewModel,
                loading = url,
                headers = token,
                card = result
            )
        }
    }

    /** Loads the post's details into postDetailsResponse. */
    fun getPostDetails(url: String, params: HashMap<String, Any>, fromHomeScreen: Boolean) {
        viewModelScope.launch { fetchData(url, params, fromHomeScreen) }
    }
}
