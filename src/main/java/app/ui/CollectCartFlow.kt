package app.ui

/**
 * Starts collecting saved posts with collector variant 0; suspends until the flow completes or the
 * calling coroutine is cancelled.
 */
internal class CollectCartFlow(private val fragment: CustomPostListFragment) : SuspendFunction {
    override suspend operator fun invoke() {
        fragment.viewModel.savedPosts.collect(CustomPostPagingCollector(fragment, 0))
    }
}
