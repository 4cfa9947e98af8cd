/*
 * Loads one page at a time of untyped list items for the Paging library, asking the repository for
 * 20 items per request with the caller's token and query map. Before each fetch it writes the page
 * number and page size into the shared query map. After a fetch it tells the fragment whether the
 * page came back empty. Keys are 1-based page numbers. A failure becomes LoadResult.Error, and
 * only a network failure on the first page uses NetworkException.
 */
package app.cart.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.obrilix.android.network.Resource
import api.requests.ListRepository
import ui.MyOrdersFragment
import app.obrilix.android.network.NetworkException

class ListPagingSource(
    val repository: ListRepository,
    val apiUrl: String,
    val queryMap: HashMap<String, Any>,
    val token: String,
    val listener: MyOrdersFragment
) :
    PagingSource<Int, Any>() {

    // Refreshing always restarts from the first page
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key, as on the initial load, is treated as page 1.
            val nextPage = params.key ?: 1
            var itemsList = java.util.ArrayList<Any>()
            try {
                // These two entries are overwritten on every load, so the map passed in is changed
                // by this source and keeps the last page requested.
                queryMap.put("per_page", 20)
                queryMap.put("page", nextPage)
                val response = repository.fetchList(
                    apiUrl,
                    token,
                    queryMap
                )
                when (response) {
                    is Resource.Success -> {
                        // The success value is cast to a List; a value of any other type throws
                        // ClassCastException, which the catch below turns into LoadResult.Error.
                        val listItems = response.value as List<Any>
                        // This is reported for every successful page, not only the first, so a
                        // later empty page also reports true.
                        listener.updateRefreshState(listItems.isEmpty())
                        itemsList.addAll(listItems)
                    }
                    is Resource.Failure -> {
                        listener.updateRefreshState(true)
                        if (response.isNetworkError) {
                            // Non-network failures, and network failures past page 1, share the
                            // same generic message.
                            if (nextPage == 1)
                                return LoadResult.Error(NetworkException())
                            return LoadResult.Error(Exception("Please try again later"))
                        } else {
                            return LoadResult.Error(Exception("Please try again later"))
                        }
                    }
                }
            } catch (e: Exception) {
                return LoadResult.Error(e)
            }
            // Example: page 3 with 20 items gives prevKey 2 and nextKey 4, while 7 items gives
            // nextKey null and ends paging. A final page of exactly 20 items leads to one more
            // load that comes back empty.
            LoadResult.Page(
                data = itemsList,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (itemsList.isEmpty() || itemsList.size < 20) null else nextPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
