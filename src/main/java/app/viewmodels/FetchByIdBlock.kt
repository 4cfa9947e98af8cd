/*
 * Fetches blog categories for the given page through safeApiCall and stores the Resource in
 * categoriesResponse.
 */
package app.viewmodels

import api.requests.fetchBlogCategoriesCoroutine
import base.BaseRepository

suspend fun fetchByIdBlock(
    viewModel: CategoryViewModel,
    currentPage: String,
) {
    val r = (BaseRepository.safeApiCall { fetchBlogCategoriesCoroutine(viewModel.repository, currentPage) })
    viewModel.categoriesResponse.value =
        r
}
