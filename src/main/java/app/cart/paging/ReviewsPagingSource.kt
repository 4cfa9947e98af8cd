/*
 * Loads product reviews page by page for the Paging library and passes each API item through
 * unchanged as Any. load sets per_page and page in the shared queryMap, runs FetchProductReviews
 * through StorageUtils.safeApiCall, and turns the Resource into either a page or an error.
 */
package app.cart.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.obrilix.android.network.Resource
import app.obrilix.android.network.UnexpectedResourceException

import api.requests.FetchProductReviews
import api.requests.ReviewApiHolder

import utils.StorageUtils

import app.obrilix.android.network.NetworkException

class ReviewsPagingSource(
    private val repository: ReviewApiHolder,
    private val apiUrl: String,
    private var queryMap: HashMap<String, Any>
) : PagingSource<Int, Any>() {

    /**
     * A refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: 1
            queryMap["per_page"] = 20
            queryMap["page"] = page
            val result = StorageUtils.safeApiCall(FetchProductReviews(repository, apiUrl, queryMap))
            when (result) {
                is Resource.Failure -> {
                    // Network failures become NetworkException(0), which keeps them apart from
                    // other failures; those carry a generic message.
                    if (result.isNetworkError) {
                        LoadResult.Error(NetworkException(0))
                    } else LoadResult.Error(Exception("Please try again later"))
                }
                is Resource.Success -> {
                    val list = result.value
                    val posts = mutableListOf<Any>()
                    // A null list gives an empty page.
                    posts.addAll(list.orEmpty())
                    // The same threshold of 20 applies here. A full page 1 of 20 reviews gives
                    // nextKey 2, and any shorter page gives nextKey null.
                    LoadResult.Page(
                        data = posts,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (list.isNullOrEmpty() || list.size < 20) null else page + 1
                    )
                }
                else -> throw UnexpectedResourceException()
            }
        } catch (e: Exception) {
            // Any thrown exception becomes LoadResult.Error, including the
            // UnexpectedResourceException thrown for other Resource states.
            LoadResult.Error(e)
        }
    }
}
