/*
 * Same collection as itemCollector, but emissions go to MyAppsViewUpdater kind 0.
 */
package app.ui

import app.viewmodels.PagingViewModel

internal suspend fun MyAppsFragment.searchCoroutine() {
    (viewModel as PagingViewModel)
        .pagingFlow.collect(MyAppsViewUpdater(this, 0))
}
