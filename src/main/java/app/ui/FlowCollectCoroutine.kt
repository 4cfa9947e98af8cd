package app.ui

import androidx.paging.PagingData
import app.obrilix.android.network.models.order.CreateOrderResponse
import kotlinx.coroutines.flow.collectLatest

class FlowCollectCoroutine(
    private val owner: MyOrdersFragment,
) {
    suspend fun collect() {
        // Collection suspends until the paged flow completes or the calling coroutine is
        // cancelled; each page generation goes to the order list's adapter.
        owner.viewModel.searchResult.collectLatest {
            @Suppress("UNCHECKED_CAST")
            owner.mAdapter.submitData(it as PagingData<CreateOrderResponse>)
        }
    }
}
