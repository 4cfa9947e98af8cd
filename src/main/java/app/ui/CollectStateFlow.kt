/*
 * Collects the paged product data with collector variant 1, suspending until completion or
 * cancellation.
 */
package app.ui

internal class CollectStateFlow(private val fragment: ProductListComposeFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
        fragment.viewModel.pagedData.collect(ProductListPagingCollector(fragment, 1))
    }
}
