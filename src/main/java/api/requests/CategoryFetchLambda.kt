/*
 * Returns a suspend lambda that serves categories from the API when online, caching them locally
 * if offline mode is enabled, and reads that cache when offline. Without offline mode, an offline
 * call yields an empty list.
 */
package api.requests

import app.obrilix.android.entity.CategoryEntity
import app.obrilix.android.network.models.productCategory.ProductCategoryResponse
import app.theme.ThemeColors

/**
 * Creates a lambda that fetches categories.
 */
fun ShopRepository.categoryFetchLambda(authToken: String): suspend () -> List<ProductCategoryResponse> = {
    if (networkManager.isConnectedToInternet()) {
        val response = api.getAllCategories(authToken, buildHeaders())
        // Save categories to local db for offline use
        if (ThemeColors.offlineModeEnabled) {
            // A null term_id becomes 0 and a null name becomes an empty string, so every category
            // can be stored.
            val categoryEntities = response.map { category ->
                CategoryEntity(
                    category.term_id ?: 0,
                    category.name?.toString() ?: "",
                    category.parent.toString(),
                    category.children ?: arrayListOf()
                )
            }
            database.getCommonDao()?.insertCategories(categoryEntities)
        }
        response
    } else {
        if (ThemeColors.offlineModeEnabled) {
            // A null DAO also yields an empty list.
            database.getCommonDao()?.getAllCategories()?.map { category ->
                ProductCategoryResponse(
                    category.term_id,
                    category.name,
                    parent = category.parent,
                    children = category.children
                )
            } ?: emptyList()
        } else emptyList()
    }
}
