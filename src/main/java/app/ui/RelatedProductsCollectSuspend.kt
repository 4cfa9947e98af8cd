package app.ui

import app.paging.PageCollector
import app.viewmodels.ProductViewModel
import com.obvomex.baselibrary.custompost.AMSRelatedProductsPagingAdapter
import kotlinx.coroutines.CoroutineScope

class RelatedProductsCollectSuspend(val fragment: ProductDetailsFragment, val adapter: AMSRelatedProductsPagingAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        invokeSuspend()
    }

    /**
     * Suspends for as long as the related-product pages keep arriving; cancelling the caller's
     * scope stops it.
     */
    public final suspend fun invokeSuspend() {
        (fragment.getViewModel() as ProductViewModel).pagedItems.collect(PageCollector(adapter, 6))
        return Unit
    }
}
