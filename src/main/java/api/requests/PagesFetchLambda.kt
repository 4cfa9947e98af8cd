/*
 * Fetches one page of pages of a given type: from the API when online, or from the saved taxonomy
 * table when offline. When online with offline mode on, it saves the results as MainTaxonomyEntity
 * rows tagged with rest_base, and the offline branch reads them back by that key. When offline
 * with offline mode off, it returns an empty PagesData.
 */
package api.requests

import app.obrilix.android.entity.MainTaxonomyEntity
import app.obrilix.android.network.models.commonModel.Title
import app.obrilix.android.network.models.pagesData.PagesData
import app.obrilix.android.network.models.pagesData.PagesDataItem
import app.theme.ThemeColors
import java.util.HashMap

internal class PagesFetchLambda(
    private val repository: ContentRepository,
    private val pageType: String,
    private val queryParams: HashMap<String, Any>,
    private val typeParams: HashMap<String, Any>,
) {

    suspend operator fun invoke(): PagesData? {

        val pagesData: PagesData = if (repository.networkManager.isConnectedToInternet()) {
            val requestMap = repository.buildRequestMap()
            repository.apiInterface.getPaginatedPages(pageType, requestMap, queryParams)

        } else if (!ThemeColors.offlineModeEnabled) {
            return PagesData()

        } else {

            // per_page defaults to 20 and page to 0; a value that is not an Int makes the cast
            // throw.
            val limit = (queryParams["per_page"] ?: 20) as Int
            val page = (queryParams["page"] ?: 0) as Int
            val restbase = (typeParams["rest_base"] ?: "") as String
            val post_type = (typeParams["post_type"] ?: "") as String
            val item_type = (typeParams["item_type"] ?: "") as String

            // Pages count from 1, and page 0 is treated like page 1, so both give offset 0; page 3
            // with per_page 20 gives offset 40.
            val offset = if (page == 0) 0 else ((page - 1) * limit)

            val commonDao = repository.database.getCommonDao()
                ?: return PagesData()

            // Reads rows saved under this rest_base using limit and offset; a missing DAO or a
            // null result gives an empty PagesData.
            val dao = commonDao.getTaxonomy(restbase, limit, offset)
                ?: return PagesData()

            val result = PagesData()
            val items = ArrayList<PagesDataItem>()

            dao.forEach {
                // A saved row keeps only a name for its text, so the name fills both title and
                // meta; type is empty and parent is 0.
                items.add(
                    PagesDataItem(
                        id = it.id.toLong(),
                        link = it.link,
                        slug = it.slug,
                        taxonomy = it.taxonomy,
                        type = "",
                        parent = 0,
                        title = Title(it.name),
                        meta = it.name,

                        )
                )
            }

            result.addAll(items)
            return result
        }
        // Only the online path reaches this point, and it saves the page only when offline mode is
        // on.
        if (ThemeColors.offlineModeEnabled) {
            val restbase = (typeParams["rest_base"] ?: "") as String
            val post_type = (typeParams["post_type"] ?: "") as String
            val item_type = (typeParams["item_type"] ?: "") as String


            val list = arrayListOf<MainTaxonomyEntity>()
            for (item in pagesData) {
                // Null fields are saved as empty strings, and rest_base is saved so the offline
                // query can match on it.
                val obj = MainTaxonomyEntity(
                    item.id.toString(),
                    item.slug ?: "",
                    item.name ?: "",
                    item.taxonomy ?: "",
                    item.type ?: "",
                    restbase
                )
                list.add(obj)
            }
            // With no DAO nothing is saved, but the API page is still returned.
            repository.database.getCommonDao()?.insertTaxonomy(list)
        }

        return pagesData
    }
}
