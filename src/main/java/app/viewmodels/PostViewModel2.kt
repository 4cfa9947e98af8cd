package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repository.PostRepository2
import app.ui.BookmarkFragment
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class PostViewModel2(val repository: PostRepository2) : ViewModel() {
    var cache = HashMap<String, List<LastPostModel>>()
    private val localCache = HashMap<String, Any>()
    var pendingLikes = arrayListOf<LastPostModel>()
    var pendingUnlikes = arrayListOf<LastPostModel>()
    var query: String = ""
    var isEnabled: Boolean = true
    var isLoading: Boolean = false
    var hasMore = false
    var lastToken: String = ""
    var syncJob: BookmarkFragment? = null
    // Ids of posts with a request in flight
    val processedIds: MutableSet<Long> = Collections.newSetFromMap(ConcurrentHashMap())

    val pagedPosts: Flow<PagingData<LastPostModel>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { LastPostPagingSource(query, cache) }
    ).flow.cachedIn(viewModelScope)

    /**
     * Calls onResult(false) immediately, without a request, if any id in params is already in
     * flight.
     */
    fun addPosts(
        url: String,
        token: String,
        params: HashMap<String, Any>,
        onResult: ((Boolean) -> Unit),
        onPosts: ((ArrayList<LastPostModel>) -> Unit)
    ) {
        // Callbacks run on the main thread and are dropped if the view model is cleared first.
        viewModelScope.launch {
            AddPostsCoroutine(params, onResult, this@PostViewModel2, url, token, onPosts).run()
        }
    }

    /**
     * Uses the same in-flight id check as addPosts, so a pending add blocks a removal of that
     * post.
     */
    fun removePosts(
        url: String,
        token: String,
        params: HashMap<String, Any>,
        onResult: ((Boolean) -> Unit),
        onPosts: ((ArrayList<LastPostModel>) -> Unit)
    ) {
        viewModelScope.launch {
            RemovePostsCoroutine(params, onResult, this@PostViewModel2, url, token, onPosts).run()
        }
    }
}
