package app.ui

import app.viewmodels.FilteredProductListViewModel

/**
 * Coroutine that collects the UI state of the view model.
 */
suspend fun WishListFragment.collectWishListState() {
    (viewModel as FilteredProductListViewModel).uiState.collect { updateWishListViews(it) }
}
