/*
 * Flow collector that forwards each emitted PagingData to amsProductListComposeView in the wish
 * list binding, updating its grid view for kind 0 and its list view for any other kind. The
 * binding is read on each emission, so it must exist while the flow is being collected.
 */
package app.ui;

import androidx.paging.PagingData;

import app.obrilix.android.databinding.FragmentWishListBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class WishListViewUpdater implements FlowCollector {
    public final int kind;

    public final WishListFragment fragment;

    @Override
    public final Object emit(Object value, Continuation $completion) {
        switch (kind) {
            case 0:
                Object gridResult = ((FragmentWishListBinding) this.fragment.getBinding()).amsProductListComposeView.updateGridView((PagingData)value, $completion);
                // Returning the suspension marker makes the caller wait for the grid update;
                // otherwise Unit signals that the update finished at once.
                return gridResult == CoroutineSingletons.COROUTINE_SUSPENDED ? gridResult : Unit.INSTANCE;
            default:
                Object listResult = ((FragmentWishListBinding) this.fragment.getBinding()).amsProductListComposeView.updateListView((PagingData)value, $completion);
                return listResult == CoroutineSingletons.COROUTINE_SUSPENDED ? listResult : Unit.INSTANCE;
        }
    }

    public WishListViewUpdater(WishListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
