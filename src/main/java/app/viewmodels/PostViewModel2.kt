package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.PostRepository2
import app.cart.paging.PostsPagingSource
import com.obvomex.baselibrary.custompost.AMSPostListValue
import ui.BookmarkFragment
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// A bookmarked post, as the bookmark endpoints return it: its id.
typealias LastPostModel = Long

class PostViewModel2(val repository: PostRepository2) : ViewModel() {
    // Query parameters of the bookmark list request.
    var cache = HashMap<String, Any>()
    private val localCache = HashMap<String, Any>()
    var pendingLikes = arrayListOf<LastPostModel>()
    var pendingUnlikes = arrayListOf<LastPostModel>()
    var query: String = ""
    var isEnabled: Boolean = true
    var isLoading: Boolean = false
    var hasMore = false
    var lastToken: String = ""
    var syncJob: BookmarkFragment? = null
    var authToken: String = ""
    var showAuthor = false
    var bookmarkingEnabled = false
    var bookmarkIds = ArrayList<Long?>()
    var offlineBookmarkIds = ArrayList<Long?>()
    // The bookmarked post ids as the server last returned them.
    val bookmarkList = MutableStateFlow<List<LastPostModel>?>(null)
    // Ids of posts with a request in flight
    val processedIds: MutableSet<Long> = Collections.newSetFromMap(ConcurrentHashMap())

    /** Pages of the bookmarked posts at query; syncJob, the screen, is told when a page fails. */
    val pagedPosts: Flow<PagingData<AMSPostListValue>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            PostsPagingSource(
                repository, query, cache, syncJob!!, isEnabled, showAuthor, bookmarkingEnabled,
                ArrayList<Any>(bookmarkIds.filterNotNull()), ArrayList<Any>(offlineBookmarkIds.filterNotNull()), authToken
            )
        }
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

    /** Bookmarks the posts of header["post_ids"]; onSuccess gets the updated bookmark ids. */
    fun addBookmarks(
        url: String,
        token: String,
        header: HashMap<String, Any>,
        onSuccess: (Boolean, ArrayList<LastPostModel>) -> Unit,
        onError: (Boolean) -> Unit
    ) {
        var ids = ArrayList<LastPostModel>()
        addPosts(url, token, header, { ok -> if (ok) onSuccess(true, ids) else onError(false) }) {
            ids = it
            bookmarkList.value = it
        }
    }

    /** Removes the bookmarks of header["post_ids"]; onSuccess gets the updated bookmark ids. */
    fun removeBookmarks(
        url: String,
        token: String,
        header: HashMap<String, Any>,
        onSuccess: (Boolean, ArrayList<LastPostModel>) -> Unit,
        onError: (Boolean) -> Unit
    ) {
        var ids = ArrayList<LastPostModel>()
        removePosts(url, token, header, { ok -> if (ok) onSuccess(true, ids) else onError(false) }) {
            ids = it
            bookmarkList.value = it
        }
    }

    /** Marks the post as not bookmarked in the local database. */
    suspend fun deleteBookmark(id: String) {
        repository.updateBookmarks(arrayListOf(), arrayListOf(id.toLong()))
    }

    /** Applies bookmark changes made offline to the local database. */
    fun saveBookmarkIds(added: ArrayList<LastPostModel>, removed: ArrayList<LastPostModel>) {
        viewModelScope.launch { SaveListsCoroutine(this@PostViewModel2, added, removed).run() }
    }
}
