/*
 * Collects the ProductViewModel's pagedItems and passes each emission, cast to PagingData of
 * AMSPostListValue, to the adapter's submitData. It suspends while the collection runs.
 */
package app.ui

import androidx.paging.PagingData
import app.viewmodels.ProductViewModel
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.custompost.AMSRelatedProductsPagingAdapter
import kotlinx.coroutines.CoroutineScope

class RelatedProductsCollectSuspend(val fragment: ProductDetailsFragment, val adapter: AMSRelatedProductsPagingAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        invokeSuspend()
    }

    public final suspend fun invokeSuspend() {
        // The pages hold the related products as AMSPostListValue rows.
        @Suppress("UNCHECKED_CAST")
        (fragment.getViewModel() as ProductViewModel).pagedItems.collect { adapter.submitData(it as PagingData<AMSPostListValue>) }
        return Unit
    }
}
