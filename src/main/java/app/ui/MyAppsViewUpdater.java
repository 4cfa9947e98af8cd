/*
 * Flow collector that hands each emitted PagingData to the amsMyApp view in the fragment's
 * binding: kind 0 updates its grid view and any other kind updates its list view. The binding is
 * fetched on every emission, so it must be available whenever the flow emits.
 */
package app.ui;

import androidx.paging.PagingData;

import app.obrilix.android.databinding.FragmentMyAppsBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class MyAppsViewUpdater implements FlowCollector {
    public final int kind;

    public final MyAppsFragment fragment;

    @Override
    public final Object emit(Object value, Continuation $completion) {
        switch (kind) {
            case 0:
                Object gridResult = ((FragmentMyAppsBinding) this.fragment.getBinding()).amsMyApp.updateGridView((PagingData) value, $completion);
                // The suspension marker is passed back so the collector suspends until the update
                // finishes; any other result becomes Unit.
                return gridResult == CoroutineSingletons.COROUTINE_SUSPENDED ? gridResult : Unit.INSTANCE;
            default:
                Object listResult = ((FragmentMyAppsBinding) this.fragment.getBinding()).amsMyApp.updateListView((PagingData) value, $completion);
                return listResult == CoroutineSingletons.COROUTINE_SUSPENDED ? listResult : Unit.INSTANCE;
        }
    }

    public MyAppsViewUpdater(MyAppsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
