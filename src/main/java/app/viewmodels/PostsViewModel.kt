/*
 * Holds the state of a post list: paging flows built from ScreenFactory with pages of 20, and two
 * bookmark requests that run on viewModelScope. getData is built once and cached, but
 * getAdapterLiveData builds a new Pager with its own cache on every call. loadPosts and
 * loadPostsLocked share inFlightIds, so while one request holds a post id, any other request
 * naming that id ends at once with onLoading(false). Results reach callers only through the
 * onLoading and onSuccess callbacks.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.requests.addBookmarkCoroutine
import api.requests.BookmarkRemoveLambda
import api.requests.BookmarkRepository3
import app.obrilix.android.network.Resource
import base.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import base.BaseFragment
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class PostsViewModel(
    val repository: BookmarkRepository3
) : ViewModel() {

    var pagingJob: BaseFragment<*, *, *>? = null
    var loading = false
    var refreshing = false
    var isFirstLoad = true
    var searchQuery = ""
    var filters = HashMap<String, Any>()
    var sortOptions = HashMap<String, Any>()
    var lastUrl = ""
    // Bookmarked post ids the list marks.
    var pendingIds = ArrayList<Long>()

    // Ids of posts that currently have a request running
    val inFlightIds: MutableSet<Long> = Collections.newSetFromMap(ConcurrentHashMap<Long, Boolean>())

    /**
     * Sends the request through addBookmarkCoroutine; onLoading gets true on success, and false on
     * failure or when blocked.
     */
    fun loadPosts(
        url: String,
        token: String,
        params: HashMap<String, Any>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ArrayList<Long>) -> Unit
    ) {
        viewModelScope.launch {
            // post_ids must be an ArrayList<Long> or absent; when it is absent the list is empty,
            // so the in-flight check is skipped and nothing is claimed.
            val ids = (params["post_ids"] as ArrayList<Long>?) ?: arrayListOf()
            // A post that is already being processed blocks the whole request
            if (ids.isNotEmpty() && ids.any { it in inFlightIds }) {
                // A blocked request reports false just as a failed one does, so callers cannot
                // tell the two apart.
                onLoading(false)
                return@launch
            }
            // Ids are claimed before the call and released in finally, even if the call throws or
            // the coroutine is cancelled.
            ids.forEach { inFlightIds.add(it) }
            try {
                when (val result = BaseRepository.safeApiCall({ addBookmarkCoroutine(repository, url, token, params) })) {
                    is Resource.Success -> {
                        // onSuccess runs only for a non-null value, but onLoading(true) runs for
                        // every success.
                        result.value?.let { onSuccess(it) }
                        onLoading(true)
                    }

                    is Resource.Failure -> {
                        onLoading(false)
                    }
                }
            } finally {
                ids.forEach { inFlightIds.remove(it) }
            }
        }
    }

    /**
     * cachedIn keeps loaded pages across collectors for the life of viewModelScope; a new
     * PagingSource per invalidation reads this view model's fields (ScreenFactory).
     */
    val getData: Flow<PagingData<Any>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = ScreenFactory(this, 1)
    ).flow.cachedIn(viewModelScope)

    /** The raw posts, unmapped, for the list's own adapter. */
    fun getAdapterLiveData(): Flow<PagingData<Any>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = ScreenFactory(this, 0)
    ).flow.cachedIn(viewModelScope)

    /**
     * Same claiming and release of ids as loadPosts, but the request comes from
     * BookmarkRemoveLambda.
     */
    fun loadPostsLocked(
        url: String,
        token: String,
        params: HashMap<String, Any>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ArrayList<Long>) -> Unit
    ) {
        viewModelScope.launch {
            val ids = (params["post_ids"] as ArrayList<Long>?) ?: arrayListOf()
            // A post that is already being processed blocks the whole request
            if (ids.isNotEmpty() && ids.any { it in inFlightIds }) {
                onLoading(false)
                return@launch
            }
            ids.forEach { inFlightIds.add(it) }
            try {
                // BookmarkRemoveLambda builds a function that is then invoked, so both steps run
                // inside safeApiCall.
                when (val result = BaseRepository.safeApiCall { BookmarkRemoveLambda(repository, url, token, params)() }) {
                    is Resource.Success -> {
                        // onSuccess receives a new ArrayList copied from the value.
                        result.value?.let { onSuccess(ArrayList(it)) }
                        onLoading(true)
                    }
                    is Resource.Failure -> {
                        onLoading(false)
                    }
                }
            } finally {
                ids.forEach { inFlightIds.remove(it) }
            }
        }
    }
}
