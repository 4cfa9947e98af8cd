/*
 * Holds post-screen state and starts each network or database task in viewModelScope, so the work
 * ends when the model is cleared. Results reach the UI either through MutableLiveData fields
 * (post, page and custom post details) or through callbacks the caller passes (bookmarks, post
 * lists). Bookmark ids travel as the "post_ids" entry of the params map. The related-posts pager
 * reads the related* fields, bookmarkList and the two flags each time it builds a paging source.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.requests.BookmarkRepository
import api.requests.addBookmarkCoroutine
import app.obrilix.android.network.Resource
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
    // Results of getPageDetails and getCustomPostData.
    val pageDetailsResponse = MutableLiveData<Any>()
    val customPostResponse = MutableLiveData<Any>()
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
     * Concurrent set of post ids whose sync is in flight; syncPostIds adds ids before its request
     * and removes them in its finally block.
     */
    val seenPostIds = Collections.newSetFromMap(ConcurrentHashMap<Long, Boolean>())
    private var refreshing = true

    fun loadPosts(
        url: String, token: String, filters: HashMap<String, Any>, bookmarkFilters: (Boolean) -> Unit, result: (ArrayList<*>) -> Unit
    ) {
        // The task gets its own copy of filters.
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
            // bookmarkFilters becomes the done callback and result receives the list; syncPostIds
            // reports false at once if any post id is already syncing.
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
        // fromHomeScreen is passed as fetchData's headers argument.
        viewModelScope.launch { fetchData(url, params, fromHomeScreen) }
    }

    /** Loads the post of a custom post type at url (its query in params) into customPostResponse. */
    fun getCustomPostData(url: String, params: HashMap<String, Any>) {
        viewModelScope.launch {
            // Whatever safeApiCall returns, success or failure, is posted as is, so observers must
            // check its type.
            customPostResponse.value = repository.safeApiCall {
                repository.apiInterface.getPostDetails(url, repository.buildHeaders(), params)
            }
        }
    }

    /** Loads page pageId from url into pageDetailsResponse; an empty title is not sent. */
    fun getPageDetails(url: String, pageId: String, pageTitle: String) {
        // The same id is sent both as include[] and as page_id.
        val query = hashMapOf<String, Any?>("include[]" to pageId, "page_id" to pageId)
        if (pageTitle.isNotEmpty()) query["page_title"] = pageTitle
        viewModelScope.launch {
            pageDetailsResponse.value = repository.safeApiCall {
                repository.apiInterface.getPageDetails(url, repository.buildHeaders(), query)
            }
        }
    }

    /**
     * Bookmarks the posts of params["post_ids"] on the server (and in the local store); onSuccess
     * gets the user's bookmark ids, onError the failure's code and message.
     */
    fun addBookmark(
        url: String, token: String, params: HashMap<String, Any>,
        onSuccess: (ArrayList<Long>?) -> Unit, onError: (Int?, String) -> Unit
    ) {
        viewModelScope.launch {
            // Only Success and Failure reach the callbacks; any other Resource state is dropped.
            when (val result = repository.safeApiCall { addBookmarkCoroutine(repository, url, token, params) }) {
                is Resource.Success -> onSuccess(result.value)
                is Resource.Failure -> onError(result.errorCode, result.errorString)
                else -> {}
            }
        }
    }

    /** Like addBookmark, but removes the bookmarks, on the server and in the local store. */
    fun removeBookmark(
        url: String, token: String, params: HashMap<String, Any>,
        onSuccess: (ArrayList<Long>?) -> Unit, onError: (Int?, String) -> Unit
    ) {
        viewModelScope.launch {
            val result = repository.safeApiCall {
                // The server call comes first, so if it throws, the local store is not touched.
                // Each id is read as a Number, so Int and Long values both convert, and their
                // stored flag is set to 0.
                val response = repository.apiInterface.removeBookmark(url, repository.buildHeaders(token), params)
                (params["post_ids"] as ArrayList<*>?)?.let { ids ->
                    repository.dataBase.getCommonDao()?.updateBookmark(ArrayList(ids.map { (it as Number).toLong() }), 0)
                }
                response
            }
            when (result) {
                is Resource.Success -> onSuccess(result.value)
                is Resource.Failure -> onError(result.errorCode, result.errorString)
                else -> {}
            }
        }
    }

    /** Applies bookmark changes made offline to the local store: added first, then removed. */
    fun saveOfflineBookmarks(added: ArrayList<Long>, removed: ArrayList<Long>) {
        viewModelScope.launch {
            // Ids are narrowed with toInt, which keeps only the low 32 bits, so an id above
            // Int.MAX_VALUE such as 3000000000 becomes -1294967296.
            repository.updateBookmarks(ArrayList(added.map { it.toInt() }), ArrayList(removed.map { it.toInt() }))
        }
    }
}
