package app.ui

internal class CollectCartItems(private val fragment: CustomPostListFragment) : SuspendFunction {
    override suspend operator fun invoke() {
        // Same flow as CollectCartFlow but with collector variant 1.
        fragment.viewModel.savedPosts.collect(CustomPostPagingCollector(fragment, 1))
    }
}
