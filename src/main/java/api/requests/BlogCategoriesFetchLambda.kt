/*
 * Loads a blog's categories as a CustomPageList; the class is itself a suspend function, so
 * callers invoke it directly. When online it fetches them from the API, and if offline mode is on
 * it also saves them locally as BlogCategoryEntity rows. When offline with offline mode on, it
 * rebuilds the list from those saved rows. When offline with offline mode off, it returns an empty
 * list.
 */
package api.requests

import app.obrilix.android.entity.BlogCategoryEntity
import app.obrilix.android.network.models.customApi.pages.CustomPageList
import app.obrilix.android.network.models.customApi.pages.CustomPageListItem
import app.theme.ThemeColors

class BlogCategoriesFetchLambda(private val repository: ContentRepository , private val blogId : String) : suspend () -> CustomPageList {

    override suspend fun invoke() : CustomPageList {
        val categories : CustomPageList

        if (repository.networkManager.isConnectedToInternet()) {
            val requestMap = repository.buildRequestMap()
            categories = repository.apiInterface.getBlogCategories(blogId,requestMap)

        } else if (ThemeColors.offlineModeEnabled == false) {
            // With no connection and offline mode off, the cache is never read and the caller gets
            // an empty list.
            return CustomPageList()

        } else {

            // A missing DAO or a null cached result gives an empty list instead of an error.
            val commonDao = repository.database.getCommonDao()
                ?: return CustomPageList()

            val dao = commonDao.getBlogCategories()
                ?: return CustomPageList()

            val result = CustomPageList()
            val items = ArrayList<CustomPageListItem>()

            // Saved rows keep no post count, so each rebuilt item gets count 0; term_id fills both
            // term_id and id.
            dao.forEach {
                items.add(
                    CustomPageListItem(
                        term_id = it.term_id.toLong(),
                        id = it.term_id.toInt(),
                        count = 0,
                        name = it.name,
                        parent = it.parent,
                        link = it.link,
                        slug = it.slug,
                        taxonomy = it.taxonomy,
                    )
                )
            }

            result.addAll(items)
            return result
        }

        // Only the online path reaches this point, and it saves a copy only when offline mode is
        // on, which is what the offline branch later reads.
        if (ThemeColors.offlineModeEnabled) {
            val list = arrayListOf<BlogCategoryEntity>()
            for(item in categories){
                // A null link is saved as an empty string.
                val obj = BlogCategoryEntity(
                    item.term_id.toString(),
                    item.name,
                    item.parent,
                    item.link ?:"",
                    item.taxonomy,
                    item.slug,
                )
               list.add(obj)
            }
            // With no DAO the write is skipped silently, but the API result is still returned.
            repository.database.getCommonDao()?.insertBlogCategories(list)
        }

        return categories

    }
}
