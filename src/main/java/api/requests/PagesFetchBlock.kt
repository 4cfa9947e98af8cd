/*
 * Loads one page of pages. Online, it returns the getPaginatedPages reply and, with
 * offlineModeEnabled, first saves it to the local pages table. Offline, it reads the matching page
 * from that table, or returns null when offline mode is off.
 */
package api.requests

import app.obrilix.android.entity.PagesEntity
import app.obrilix.android.network.models.commonModel.Title
import app.obrilix.android.network.models.pagesData.PagesData
import app.obrilix.android.network.models.pagesData.PagesDataItem

import app.theme.ThemeColors

suspend fun AppRepository.pagesFetchBlock(
    endpoint: String,
    body: HashMap<String, Any>
): PagesData? {


    return if (networkManager.isConnectedToInternet()) {

        val headers = createHeaders()
        val response =
            api.getPaginatedPages(endpoint, headers, body)

        if (ThemeColors.offlineModeEnabled) {

            // Cache the fetched pages for offline use
            val data = arrayListOf<PagesEntity>()
            response?.let { pagesData ->
                for (item in pagesData) {
                    // Null ids, titles and fields become 0, an empty Title and empty text, so each
                    // row can be stored.
                    data.add(
                        PagesEntity(
                            (item?.id ?: 0L).toString(), item?.title ?: Title(""),
                            item?.status ?: "", item?.parent ?: 0, item?.type ?: "", item?.slug ?: "",
                        )
                    )
                }
            }
            // Runs even when the reply is null, passing an empty list.
            database.getCommonDao()?.insertPages(data)
        }

        response
    } else {

        if (ThemeColors.offlineModeEnabled) {

            val postsData = PagesData()
            val postDataList = ArrayList<PagesDataItem>()

            val currentPage = (body["page"] ?: 0) as Int
            val pageSize = (body["per_page"] ?: 20) as Int
            // Page 3 with per_page 20 starts at 40, while pages 0 and 1 both start at 0; page and
            // per_page must be Int, or the cast throws.
            val startIndex = if (currentPage == 0) 0 else (currentPage - 1) * pageSize

            // A null DAO or query result makes the whole offline result null.
            database.getCommonDao()?.getAllPagesPaging(pageSize, startIndex)?.let { response ->
                for (item in response) {
                    postDataList.add(
                        PagesDataItem(
                            id = item.page_id.toLong(),
                            slug = item.slug, status = item.status, title = item.title,
                            type = item.type, parent = item.parent_id,
                        )
                    )
                }

                postsData.addAll(postDataList)

                postsData
            }
        } else {
            null
        }
    }
}
