package app.ui

import app.flow.PagedDataCollector

class FlowCollectCoroutine(
    private val owner: MyOrdersFragment,
) {
    suspend fun collect() {
        // Collection suspends until the paged flow completes or the calling coroutine is
        // cancelled.
        owner.viewModel.pagedData.collect(PagedDataCollector(owner, 4))
    }
}
