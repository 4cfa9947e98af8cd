/*
 * Pages through content pages, 20 per request, and passes the query map and the offline map to the
 * repository. Each successful response is first given in raw form to the fragment through
 * addPageData. It is then mapped into AMSPageListValue rows that carry a title, an id and a parent
 * id. When the first page fails, the fragment's list view is switched to its timeout state through
 * the fragment's binding. Later pages only return an error. Keys are 1-based page numbers, and a
 * null key means page 1.
 */
package app.cart.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.obrilix.android.databinding.FragmentCustomPageListBinding
import app.obrilix.android.network.Resource
import api.requests.ContentRepository
import app.ui.PageListFragment
import com.obvomex.baselibrary.custompages.AMSPageListValue

class PagesPagingSource(
        val repository: ContentRepository,
        val apiUrl: String,
        val queryMap: HashMap<String, Any>,
        val pageListener: PageListFragment,
        val offlineMap: HashMap<String, Any>
) :
        PagingSource<Int, AMSPageListValue>() {

    // Refreshing always restarts from the first page
    override fun getRefreshKey(state: PagingState<Int, AMSPageListValue>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPageListValue> {
        return try {
            val nextPage = params.key ?: 1
            var itemsList = java.util.ArrayList<AMSPageListValue>()
            // These entries are overwritten on each load, so the caller's map is changed and keeps
            // the last page requested.
            queryMap.put("per_page", 20)
            queryMap.put("page", nextPage)
            val response = repository.fetchPages(
                    apiUrl,
                    queryMap, offlineMap
            )
            when (response) {
                is Resource.Success -> {

                    val pagesDataItems = response.value
                    // The fragment gets the unmapped items on every successful page, including
                    // empty ones, before any row is built.
                    pageListener.addPageData(pagesDataItems)


                    for (i in 0 until pagesDataItems.size) {
                        val item = AMSPageListValue()
                        // Example: a rendered title "About" is used as it is, while a null or ""
                        // rendered title falls back to name.
                        item.itemTitle =
                                if (pagesDataItems[i].title?.rendered.isNullOrEmpty()) {
                                    pagesDataItems[i].name
                                } else {
                                    pagesDataItems[i].title?.rendered ?: ""
                                }

                        item.itemId = pagesDataItems[i].id.toString()
                        item.parentId = pagesDataItems[i].parent.toString()

                        itemsList.add(item)
                    }

                }
                is Resource.Failure -> {
                    if (response.isNetworkError) {
                        // The binding is cast to FragmentCustomPageListBinding; any other binding
                        // type throws ClassCastException, which the outer catch returns as
                        // LoadResult.Error.
                        if (nextPage == 1)
                            (pageListener.getBinding() as FragmentCustomPageListBinding).apply {
                                amsPageListView.showTimeOut()
                            }
                        return LoadResult.Error(Exception("Please try again later"))
                    } else {
                        // A non-network failure on page 1 hides the progress bar first and then
                        // calls showTimeOut with false, unlike the network case, which uses the
                        // default argument.
                        if (nextPage == 1) {
                            (pageListener.getBinding() as FragmentCustomPageListBinding).apply {
                                amsPageListView.hideProgressBar()
                                amsPageListView.showTimeOut(false)
                            }
                        }
                        return LoadResult.Error(Exception("Please try again later"))
                    }
                }
            }
            // nextKey is null when fewer than 20 rows come back. For example, page 2 with 12 rows
            // gives prevKey 1 and no next page.
            LoadResult.Page(
                    data = itemsList,
                    prevKey = if (nextPage == 1) null else nextPage - 1,
                    nextKey = if (itemsList.isEmpty() || itemsList.size < 20) null else nextPage + 1
            )
        } catch (e: Exception) {
            // This catch covers exceptions thrown by the repository call, by the binding cast and
            // by row mapping.
            LoadResult.Error(e)
        }
    }
}
