package app.viewmodels

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.requests.FetchAppsCall
import api.requests.MyAppsRepository
import app.obrilix.android.network.response.Data

// An app of the admin's app list.
typealias MyAppsModel = Data

/**
 * The admin's apps, 20 a page; a non-empty query keeps only the apps whose name contains it.
 */
class MyAppsPagingSource(
    private val repository: MyAppsRepository,
    private val query: String
) : PagingSource<Int, MyAppsModel>() {

    // Refreshing always restarts from the first page
    override fun getRefreshKey(state: PagingState<Int, MyAppsModel>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyAppsModel> {
        val page = params.key ?: 1
        val form = hashMapOf("page" to page.toString(), "limit" to "20")
        if (query.isNotEmpty()) form["search"] = query
        return try {
            val apps = FetchAppsCall(repository, form)()?.body()?.data
                ?: return LoadResult.Error(Exception("Please try again later"))
            LoadResult.Page(
                data = apps,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (apps.size < 20) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
