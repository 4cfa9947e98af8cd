/*
 * Loads the dashboard item list, reading from the local database instead of the API when the
 * network manager reports no connection. Offline, rows from the async dashboard DAO are mapped
 * back into DashboardData items and returned. Online, the API result is always returned. When
 * ThemeColors.offlineModeEnabled is set, the stored dashboard rows are first replaced with that
 * result. Each new_blogs or sticky_blogs item also has its posts written to the post details DAO.
 */
package api.requests

import app.obrilix.android.entity.AsyncDashboardEntity
import app.obrilix.android.entity.PostDetailsEntity
import app.obrilix.android.network.models.asyncDashboard.DashboardData
import app.obrilix.android.network.models.asyncDashboard.DashboardDataItem
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.theme.ThemeColors

suspend fun getAsyncDashboardRequest(repository: ApiDataSource, url: String): DashboardData? {
    var offlineDashboardData: DashboardData? = null
    // Only an explicit false takes the offline path; a null networkManager yields null, so the API
    // is called.
    if (repository.networkManager?.isConnectedToInternet() == false) {
        try {
            repository.database?.getAsyncDashboardDao()?.getData()?.let {
                offlineDashboardData = DashboardData().apply {
                    addAll(it.map { dashboardData ->
                        DashboardDataItem(
                            enable = dashboardData.enable,
                            item_type = dashboardData.itemType,
                            label = dashboardData.label,
                            position = dashboardData.position,
                            style = dashboardData.style,
                            value = dashboardData.value
                        )
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The result is null here, since offlineDashboardData is assigned only after the whole
            // list is mapped.
            return offlineDashboardData
        }
        return offlineDashboardData
    }

    // Not wrapped in try, so an API failure reaches the caller.
    val response = repository.apiInterface.getAsyncDashboard(
        url, repository.getHeaders()
    )

    if (ThemeColors.offlineModeEnabled) {
        try {
            // Delete all rows
            repository.database?.getAsyncDashboardDao()?.deleteData()

            // Insert new data fetched from the API
            val dashboardDataList = response.map {
                AsyncDashboardEntity(
                    enable = it.enable,
                    itemType = it.item_type,
                    label = it.label,
                    position = it.position,
                    style = it.style,
                    value = it.value
                )
            }

            /*Blog sections are also stored as posts in postDetailsDao*/
            response.forEach { data ->
                if (data.item_type == "new_blogs" || data.item_type == "sticky_blogs") {
                    // A fresh list per blog section, so each insertPost call gets only that
                    // section's posts.
                    val postDetailsEntityList = mutableListOf<PostDetailsEntity>()
                    // A null value still leads to insertPost with an empty list.
                    data.value?.forEach {
                        val contentEntity = Content(
                            protected = it.content.protected, rendered = it.content.rendered
                        )
                        val excerptEntity =
                            Excerpt(
                                rendered = it.excerpt.rendered
                            )

                        // Null link, modified, slug, status, featured image and title become empty
                        // strings.
                        postDetailsEntityList.add(
                            PostDetailsEntity(
                                postId = it.id.toString(),
                                author = it.author,
                                content = contentEntity,
                                date = it.date,
                                excerpt = excerptEntity,
                                featuredImage = it.featuredImageSource ?: "",
                                format = it.format,
                                link = it.link ?: "",
                                modified = it.modified ?: "",
                                slug = it.slug ?: "",
                                status = it.status ?: "",
                                sticky = it.sticky,
                                title = it.title.rendered ?: "",
                                type = it.type
                            )
                        )
                    }
                    repository.database?.getPostDetailsDao()?.insertPost(postDetailsEntityList)
                }
            }

            repository.database?.getAsyncDashboardDao()?.insertData(dashboardDataList)
        } catch (e: Exception) {
            // Cache failures are only logged; the fetched response is still returned.
            e.printStackTrace()
        }
    }

    return response
}
