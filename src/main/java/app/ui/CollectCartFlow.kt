package app.ui

/**
 * Starts collecting the paged posts with collector variant 0; suspends until the flow completes or the
 * calling coroutine is cancelled.
 */
internal class CollectCartFlow(private val fragment: CustomPostListFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
        fragment.viewModel.getData.collect(CustomPostPagingCollector(fragment, 0))
    }
}
