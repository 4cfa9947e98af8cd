/*
 * Suspends while feeding the view model's pagedPosts into an ObserveCollector.
 */
package app.ui

import app.flow.ObserveCollector

class ObserveFlowCoroutine(private val fragment: PostDetailFragment) {
    suspend fun observeFlow() {
        fragment.viewModel.pagedPosts.collect(ObserveCollector(fragment, 3))
    }

}
