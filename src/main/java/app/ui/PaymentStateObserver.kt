/*
 * Suspends while collecting pagedPosts from the fragment's view model, handing each PagingData to
 * the post view's adapter.
 */
package app.ui

import app.viewmodels.PostViewModel2
import ui.BookmarkFragment

internal class PaymentStateObserver(private val fragment: BookmarkFragment) {
    suspend fun observe() {
        val viewModel = fragment.viewModel as PostViewModel2
        viewModel.pagedPosts.collect { pagingData -> fragment.binding.postView.getPostListAdapterResponse(pagingData) }
    }
}
