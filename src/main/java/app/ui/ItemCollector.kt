/*
 * Feeds each paging-flow emission to MyAppsViewUpdater kind 1, suspending for as long as
 * collection lasts.
 */
package app.ui

import app.viewmodels.PagingViewModel

internal suspend fun MyAppsFragment.itemCollector() {
    (viewModel as PagingViewModel)
        .pagingFlow.collect(MyAppsViewUpdater(this, 1))
}
