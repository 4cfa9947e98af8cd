/*
 * Loads pages of 20 entries for a page list through repository.pagesFetchBlock. It turns each
 * fetched item into an AMSPageListValue that carries its rendered title, id and parent id. Each
 * load writes per_page and page into the shared queryMap before the call, so the map holds the
 * last requested page. Raw items are also appended to pageListener.pagesList. A network failure on
 * the first page makes the fragment's list view show its timeout state.
 */
package app.cart.paging

import base.safeApiCall

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.pagesData.PagesData
import ui.PageListFragment2
import api.requests.AppRepository
import api.requests.pagesFetchBlock
import app.obrilix.android.network.UnexpectedResourceException
import com.obvomex.baselibrary.custompages.AMSPageListValue
import java.util.HashMap

class
PageListPagingSource(
    private val repository: AppRepository,
    private val url: String,
    private val queryMap: HashMap<String, Any>,
    private val pageListener: PageListFragment2
) :
    PagingSource<Int, AMSPageListValue>() {
    // Refresh always restarts from page 1, whatever position the state holds.
    override fun getRefreshKey(state: PagingState<Int, AMSPageListValue>): Int =   1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPageListValue> {
        return try {
            val nextPageNumber = params.key?:1
            queryMap["per_page"] = 20
            queryMap["page"] = nextPageNumber
            val response2 = safeApiCall { repository.pagesFetchBlock(url,queryMap) }
            val data = when(response2){
                is Resource.Success -> {
                    val list = response2.value as PagesData
                    // Appends the raw fetched items to the fragment's list on every successful
                    // load, before they are converted.
                    pageListener.pagesList.addAll(list)
                    val finalList = arrayListOf<AMSPageListValue>()
                    for (item in list){
                        val pageValue= AMSPageListValue().apply {
                            itemTitle=item.title?.rendered
                            itemId = item.id.toString()
                            parentId = item.parent.toString()
                        }
                        finalList.add(pageValue)
                    }
                    // A page shorter than 20 items is the last one
                    LoadResult.Page(
                        data = finalList,
                        prevKey = if (nextPageNumber == 1) null else nextPageNumber -1,
                        nextKey = if (list.isEmpty() || list.size<20) null else nextPageNumber + 1
                    )
                }
                is Resource.Failure -> {
                    if (response2.isNetworkError) {
                        if (nextPageNumber==1){
                            pageListener.binding.amsPageListView.showTimeOut()
                        }
                    }
                    // This return leaves load directly, and a network error on any later page
                    // yields only this error.
                    return LoadResult.Error(Exception("Please try again later"))
                }
                else -> throw UnexpectedResourceException()
            }
            data
        } catch (e: Exception) {
            // Any exception becomes a load error instead of propagating, including
            // UnexpectedResourceException for an unknown Resource type and a failed cast.
            LoadResult.Error(e)
        }
    }
}
