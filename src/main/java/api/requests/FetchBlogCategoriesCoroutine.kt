package api.requests

import app.obrilix.android.entity.AllBlogCategoryEntity
import app.obrilix.android.network.models.blogCategories.BlogCategories
import app.obrilix.android.network.models.blogCategories.BlogCategoriesItem
import config.AppSettings

suspend fun fetchBlogCategoriesCoroutine(
    repository: BlogCategoryRepository,
    languageCode: String
): BlogCategories {
    return if (repository.networkManager.isConnectedToInternet()) {
        val initialCat: BlogCategories =
            repository.apiInterface.getAllBlogCategories(languageCode, repository.buildHeaders())

        // Cache the fetched categories for offline use
        if (AppSettings.cacheEnabled) {
            val allCategories = mutableListOf<AllBlogCategoryEntity>()
            for (cat in initialCat) {
                allCategories.add(
                    AllBlogCategoryEntity(
                        cat.getTerm_id().toString(),
                        cat.getName(),
                        cat.getParent(),
                        "",
                        cat.getTaxonomy(),
                        cat.getSlug(),
                        cat.getChildren()
                    )
                )
            }
            // Caching runs before returning, so a failing insert fails the whole fetch.
            repository.appDatabase.commonDao()?.insertAllBlogCategories(allCategories)
        }
        initialCat
    } else {
        // With caching off, offline callers get an empty list, never stale data.
        if (!AppSettings.cacheEnabled) {
            return BlogCategories()
        }
        // Offline: build the categories from the local cache
        val categories = repository.appDatabase.commonDao()?.getAllBlogCategories() ?: return BlogCategories()

        BlogCategories().apply {
            addAll(categories.map { cat ->
                BlogCategoriesItem(
                    children = cat.getChildren(),
                    count = 0,
                    term_id = Integer.parseInt(cat.getTerm_id()),
                    name = cat.getName(),
                    parent = cat.getParent(),
                    slug = cat.getSlug(),
                    taxonomy = cat.getTaxonomy()
                )
            })
        }
    }
}
