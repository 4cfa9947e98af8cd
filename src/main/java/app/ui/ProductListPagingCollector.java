/*
 * Feeds each paging snapshot from a flow into the product list compose view in the owning
 * fragment's binding. Variant 0 updates the grid and any other variant updates the list. The
 * binding is fetched anew for each emission.
 */
package app.ui;

import androidx.paging.PagingData;

import app.obrilix.android.databinding.FragmentProductListComposeBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collects product list paging data into the grid view (variant 0) or the list view
public final class ProductListPagingCollector implements FlowCollector {
    public final int variant;
    public final ProductListComposeFragment fragment;

    public ProductListPagingCollector(ProductListComposeFragment productListComposeFragment, int i) {
        this.variant = i;
        this.fragment = productListComposeFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // A value that is not PagingData fails at this cast.
                PagingData pagingData = (PagingData) obj;
                Object updateGridView = ((FragmentProductListComposeBinding) this.fragment.getBinding()).amsProductListComposeView.updateGridView(pagingData, continuation);
                // When the view update suspends, returning COROUTINE_SUSPENDED makes this emit
                // suspend as well and resume through the continuation. A completed update is
                // reported as Unit.
                return updateGridView == CoroutineSingletons.COROUTINE_SUSPENDED ? updateGridView : kotlin.Unit.INSTANCE;
            default:
                PagingData pagingData2 = (PagingData) obj;
                Object updateListView = ((FragmentProductListComposeBinding) this.fragment.getBinding()).amsProductListComposeView.updateListView(pagingData2, continuation);
                return updateListView == CoroutineSingletons.COROUTINE_SUSPENDED ? updateListView : kotlin.Unit.INSTANCE;
        }
    }
}
