package app.ui

import app.viewmodels.PostViewModel2

class CollectFilterJob(private val viewModel: BookmarkFragment) {
    suspend fun run() {
        (viewModel.viewModel as PostViewModel2).let { vm ->
            vm.pagedPosts.collect(BookmarkPagingCollector(viewModel))
        }
    }
}
