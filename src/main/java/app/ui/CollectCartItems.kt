/*
 * Collects the paged posts with collector variant 1, suspending until completion or cancellation.
 */
package app.ui

internal class CollectCartItems(private val fragment: CustomPostListFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
        fragment.viewModel.getData.collect(CustomPostPagingCollector(fragment, 1))
    }
}
