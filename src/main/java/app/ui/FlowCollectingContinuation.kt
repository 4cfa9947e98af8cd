/*
 * Collects the wish-list view model's paged data, passing each emission to a
 * ProductListPagingCollector in mode 0.
 */
package app.ui

import app.viewmodels.WishListViewModel

class FlowCollectingContinuation(val viewModel: ProductListComposeFragment) {

    suspend operator fun invoke() {
        val wishListViewModel = viewModel.getViewModel() as WishListViewModel
        wishListViewModel.pagedData.collect(ProductListPagingCollector(viewModel, 0))
    }
}
