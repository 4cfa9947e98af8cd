package app.ui

import app.viewmodels.PostViewModel2

internal class PaymentStateObserver(private val fragment: BookmarkFragment) {
    suspend fun observe() {
        val viewModel = fragment.viewModel as PostViewModel2
        viewModel.pagedPosts.collect(PaymentStateCollector(fragment, 1))
    }
}
