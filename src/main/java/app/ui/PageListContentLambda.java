/*
 * Compose callback that collects the orders view model's paged data and hands it to the page list
 * view in the fragment's binding. One class serves two call sites, chosen by kind. Kind 0 passes
 * only the paging items, while any other kind also passes the fragment's page UI value. Both
 * branches share the skip check and the trace markers.
 */
package app.ui;

import ui.PageListFragment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import kotlin.Unit;
import app.obrilix.android.databinding.FragmentPageListComposeBinding;
import app.viewmodels.OrdersViewModel;

import kotlin.jvm.functions.Function2;

public final class PageListContentLambda
        implements Function2 {
    /**
     * Selects the branch: 0 for the items-only call, any other value for the call that adds the
     * page UI value.
     */
    public final int kind;
    public final PageListFragment2 pageListFragment;

    public PageListContentLambda(PageListFragment2 pageListFragment, int kind) {
        this.kind = kind;
        this.pageListFragment = pageListFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer $composer2 = (Composer) object;
                int $changed = ((Number) object2).intValue();
                // The body is skipped when the mask's low two bits are 2 and the composer is
                // skipping, for example with a mask of 2.
                if (($changed & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(345585075, $changed, -1, "app.obrilix.android.ui.fragments.PageListComposeFragment.onRefreshButtonClick.<anonymous> (PageListComposeFragment.kt:372)");
                    }
                    // Because this is a composable call, the collected items are remembered across
                    // recompositions of this slot. The view model and binding are cast to fixed
                    // types, so a different type throws ClassCastException.
                    LazyPagingItems p9 = LazyPagingItemsKt.collectAsLazyPagingItems(((OrdersViewModel) this.pageListFragment.getViewModel()).pagedData, null, $composer2, 0, 1);
                    ((FragmentPageListComposeBinding) this.pageListFragment.getBinding()).amsPageListView.createPagePagingList(p9);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) object;
                int $changed = ((Number) object2).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(193090341, $changed, -1, "app.obrilix.android.ui.fragments.PageListComposeFragment.onViewCreated.<anonymous> (PageListComposeFragment.kt:168)");
                    }
                    // This is the same collection as kind 0; the extra page UI value is read from
                    // the fragment on each run.
                    LazyPagingItems p10 = LazyPagingItemsKt.collectAsLazyPagingItems(((OrdersViewModel) this.pageListFragment.getViewModel()).pagedData, null, $composer, 0, 1);
                    ((FragmentPageListComposeBinding) this.pageListFragment.getBinding()).amsPageListView.createPagePagingList(p10, this.pageListFragment.getPageUiValue());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
