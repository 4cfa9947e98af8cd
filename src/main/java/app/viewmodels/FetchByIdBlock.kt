package app.viewmodels

import api.requests.FetchBlogCategoriesCoroutine
import base.BaseRepository

suspend fun fetchByIdBlock(
    viewModel: CategoryViewModel,
    currentPage: String,
) {
    val r = (BaseRepository.safeApiCall(FetchBlogCategoriesCoroutine(viewModel.repository, currentPage, null)))
    // currentPage is passed through as is; a failure replaces any earlier categories.
    viewModel.blogCategories.value =
        r
}
