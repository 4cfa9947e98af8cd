/*
 * Loads plain post pages of 20 through BlogsFetchContinuation and hands the fetched items to the
 * paging library unchanged, typed as Any. Each call rewrites per_page and page in the shared
 * queryMap before fetching. Failures become LoadResult.Error values rather than thrown exceptions,
 * and a NetworkException is used only for a network failure on the first page.
 */
package app.cart.paging

import base.safeApiCall

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.postsData.PostsData
import api.requests.BlogsFetchContinuation
import api.requests.BookmarkRepository3
import app.obrilix.android.network.UnexpectedResourceException
import app.obrilix.android.network.NetworkException
import java.util.HashMap

class
PlainPostsPagingSource(
    private val repository: BookmarkRepository3,
    private val url: String,
    private val queryMap: HashMap<String, Any>
) :
    PagingSource<Int, Any>() {
    // Refresh always restarts at page 1.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int =   1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val nextPageNumber = params.key?:1
            queryMap["per_page"] = 20
            queryMap["page"] = nextPageNumber
            val response2 = safeApiCall { BlogsFetchContinuation(repository, url,queryMap).fetch() }
            val data = when(response2){
                is Resource.Success -> {
                    val list = response2.value as PostsData

                    val finalList = arrayListOf<Any>()
                    finalList.addAll(list)
                    // Keys step by one page. A full page 3 of 20 items gives prevKey 2 and nextKey
                    // 4, while 15 items ends paging with nextKey null.
                    LoadResult.Page(
                        data = finalList,
                        prevKey = if (nextPageNumber == 1) null else nextPageNumber -1,
                        nextKey = if (list.isEmpty() || list.size<20) null else nextPageNumber + 1
                    )
                }
                is Resource.Failure -> {
                    when {
                        response2.isNetworkError -> {
                            // Only a first-page network failure is reported as NetworkException.
                            // Every other failure carries the same generic message.
                            return if (nextPageNumber==1){
                                LoadResult.Error(NetworkException())
                            }else{
                                LoadResult.Error(Exception("Please try again later"))
                            }
                        }
                        else -> {
                            return LoadResult.Error(Exception("Please try again later"))
                        }
                    }
                }
                else -> throw UnexpectedResourceException()
            }
            data
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
