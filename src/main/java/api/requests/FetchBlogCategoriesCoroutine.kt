/*
 * Returns the blog categories. When online it fetches them from the API and, if offline mode is
 * on, caches them in the local database. When not online it rebuilds them from that cache. It
 * returns an empty list if offline mode is off or the cache cannot be reached.
 */
package api.requests

import app.obrilix.android.entity.AllBlogCategoryEntity
import app.obrilix.android.network.models.blogCategories.BlogCategories
import app.obrilix.android.network.models.blogCategories.BlogCategoriesItem
import app.theme.ThemeColors

suspend fun fetchBlogCategoriesCoroutine(
    repository: PostListDataSource,
    languageCode: String
): BlogCategories {
    // A null networkManager makes this comparison false, so that case takes the offline branch.
    return if (repository.networkManager?.isConnectedToInternet() == true) {
        val initialCat: BlogCategories =
            repository.apiService.getAllBlogCategories(languageCode, repository.buildHeaders())

        // Cache the fetched categories for offline use
        if (ThemeColors.offlineModeEnabled) {
            val allCategories = mutableListOf<AllBlogCategoryEntity>()
            for (cat in initialCat) {
                allCategories.add(
                    AllBlogCategoryEntity(
                        cat.term_id.toString(),
                        cat.name,
                        cat.parent,
                        "",
                        cat.taxonomy,
                        cat.slug,
                        cat.children
                    )
                )
            }
            // Each entity stores term_id as a string and an empty string in the fourth position.
            // The count is not stored.
            repository.database?.getCommonDao()?.insertAllBlogCategories(allCategories)
        }
        initialCat
    } else {
        if (!ThemeColors.offlineModeEnabled) {
            return BlogCategories()
        }
        // Offline: build the categories from the local cache
        val categories = repository.database?.getCommonDao()?.getAllBlogCategories() ?: return BlogCategories()

        BlogCategories().apply {
            // parseInt turns the cached string id back into a number, for example "12" becomes 12.
            // A non-numeric stored id throws NumberFormatException. Count is set to 0 because the
            // cache does not keep it.
            addAll(categories.map { cat ->
                BlogCategoriesItem(
                    children = cat.children,
                    count = 0,
                    term_id = Integer.parseInt(cat.term_id),
                    name = cat.name,
                    parent = cat.parent,
                    slug = cat.slug,
                    taxonomy = cat.taxonomy
                )
            })
        }
    }
}
