/*
 * Collects PagingData emissions for the bookmark screen and hands each one to the fragment's post
 * view. Mode 0 feeds updateGridView and any other mode feeds updateListView. Both suspend calls
 * share the caller's continuation, so emit returns COROUTINE_SUSPENDED while the view update is
 * suspended, and Unit once it completes without suspending.
 */
package app.ui;

import ui.BookmarkFragment;

import androidx.paging.PagingData;

import app.obrilix.android.databinding.FragmentBookmarkBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import ui.BookmarkFragment;

public final class BookmarkPagingCollector implements FlowCollector {
  public final int mode;
  public final BookmarkFragment fragment;

  public BookmarkPagingCollector(BookmarkFragment bookmarkFragment, int i) {
    this.mode = i;
    this.fragment = bookmarkFragment;
  }

  @Override // kotlinx.coroutines.flow.FlowCollector
  public final Object emit(Object value, Continuation continuation) {
    switch (this.mode) {
      case 0:
        PagingData pagingData = (PagingData) value;
        // The binding is read again on every emission, so the fragment's binding must be available
        // for as long as collection runs.
        Object updateGridView = ((FragmentBookmarkBinding) this.fragment.getBinding()).postView.updateGridView(pagingData, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unitResult = Unit.INSTANCE;
        // Any result other than the suspend marker becomes Unit, which is the value a
        // FlowCollector emit must return.
        if (updateGridView != coroutineSingletons) {
          updateGridView = unitResult;
        }
        return updateGridView;
      default:
        PagingData pagingData2 = (PagingData) value;
        Object updateListView = ((FragmentBookmarkBinding) this.fragment.getBinding()).postView.updateListView(pagingData2, continuation);
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unitResult2 = Unit.INSTANCE;
        return updateListView == coroutineSingletons2 ? updateListView : unitResult2;
    }
  }
}
