package app.ui

import app.viewmodels.PostViewModel
import ui.BookmarkFragment

class CollectFilterJob(private val viewModel: BookmarkFragment) {
    suspend fun run() {
        (viewModel.viewModel as PostViewModel).let { vm ->
            // Mode 1 shows the pages in the list view, the bookmark screen's default style.
            vm.pagedPosts.collect(BookmarkPagingCollector(viewModel, 1))
        }
    }
}
