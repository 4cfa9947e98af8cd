/*
 * Flow collector that hands each emitted PagingData to the fragment's post view. It shows the data
 * as a grid when viewMode is 0 and as a list for any other mode, and logs each update first.
 */
package app.ui;

import androidx.paging.PagingData;

import app.obrilix.android.databinding.FragmentPostComposeListBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import io.sentry.android.core.SentryLogcatAdapter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PostListUpdateCollector implements FlowCollector {
    public final PostComposeListFragment fragment;
    public final int viewMode;

    public PostListUpdateCollector(PostComposeListFragment postComposeListFragment, int viewMode) {
        this.viewMode = viewMode;
        this.fragment = postComposeListFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only 0 selects the grid; every other value, negative ones included, falls to the list
        // branch.
        switch (this.viewMode) {
            case 0:
                PagingData pagingData = (PagingData) obj;
                // Logs through SentryLogcatAdapter at error level under the BookMarkReSync tag.
                SentryLogcatAdapter.e("BookMarkReSync", "PostCompose: updateGridView called with new data");
                // The binding is fetched on every emit, so it must exist whenever the flow emits.
                Object objUpdateGridView = ((FragmentPostComposeListBinding) this.fragment.getBinding()).postView.updateGridView(pagingData, continuation);
                // Passes COROUTINE_SUSPENDED through so that collection resumes when the update
                // finishes; any other result becomes Unit.
                return objUpdateGridView == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateGridView : Unit.INSTANCE;
            default:
                PagingData pagingData2 = (PagingData) obj;
                SentryLogcatAdapter.e("BookMarkReSync", "PostCompose: updateListView called with new data");
                Object objUpdateListView = ((FragmentPostComposeListBinding) this.fragment.getBinding()).postView.updateListView(pagingData2, continuation);
                return objUpdateListView == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateListView : Unit.INSTANCE;
        }
    }
}
