/*
 * Feeds each paging snapshot emitted by a flow into the post view held in the owning fragment's
 * binding. The variant is fixed at construction: 0 picks the grid update and any other value picks
 * the list update. The binding is looked up again on every emission rather than held here.
 */
package app.ui;

import androidx.paging.PagingData;

import app.obrilix.android.databinding.FragmentCustomPostComposeListBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collects custom post paging data into the grid view (variant 0) or the list view
public final class CustomPostPagingCollector implements FlowCollector {
    public final int variant;
    public final CustomPostListFragment owner;

    public CustomPostPagingCollector(CustomPostListFragment customPostListFragment, int i) {
        this.variant = i;
        this.owner = customPostListFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                PagingData pagingData = (PagingData) obj;
                Object updateGridView = ((FragmentCustomPostComposeListBinding) this.owner.getBinding()).postView.updateGridView(pagingData, continuation);
                // When the update suspends it hands back the COROUTINE_SUSPENDED marker, so this
                // collector suspends too and later resumes through the continuation. Any other
                // result is reported as Unit.
                return updateGridView == CoroutineSingletons.COROUTINE_SUSPENDED ? updateGridView : kotlin.Unit.INSTANCE;
            default:
                PagingData pagingData2 = (PagingData) obj;
                Object updateListView = ((FragmentCustomPostComposeListBinding) this.owner.getBinding()).postView.updateListView(pagingData2, continuation);
                return updateListView == CoroutineSingletons.COROUTINE_SUSPENDED ? updateListView : kotlin.Unit.INSTANCE;
        }
    }
}
