/*
 * Collects the view model's paging data into PageStateCollector kind 2, suspending while
 * collection runs.
 */
package app.ui

import app.flow.PageStateCollector
import app.viewmodels.PagedListViewModel

internal suspend fun PageListFragment.stateCollector() {
    (viewModel as PagedListViewModel)
        .pagingData.collect(
            PageStateCollector(this, 2)
        )
}
