/*
 * Collects the OrdersViewModel's paged data from the fragment into a PageCollector built on that
 * fragment, and suspends for as long as the collection runs.
 */
package app.ui

import app.paging.PageCollector
import app.viewmodels.OrdersViewModel
import kotlinx.coroutines.CoroutineScope

class FlowCollectSuspend(val fragment: PageListFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        invokeSuspend()
    }

    public final suspend fun invokeSuspend() {
        (fragment.getViewModel() as OrdersViewModel).pagedData.collect(PageCollector(fragment, 5))
        return Unit
    }
}
