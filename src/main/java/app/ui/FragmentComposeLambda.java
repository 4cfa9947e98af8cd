/*
 * Supplies composable content bodies for several unrelated fragments through one class, where the
 * variant picks both the body to run and the concrete fragment type the stored fragment is cast
 * to. Each body first checks whether Compose may skip it, then opens an optional trace section,
 * calls a composable or view method on the fragment, and closes the trace. Variant 0 chooses a
 * bottom sheet popup from a string argument, variant 1 binds paged data to a page list view, and
 * the rest each draw one shimmer or screen body. Pairing a variant with the wrong fragment type
 * fails with a ClassCastException at the cast.
 */
package app.ui;

import fragments.MyOrdersFragment;

import ui.BottomSheetCommonFragment2;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.fragment.app.Fragment;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import app.obrilix.android.databinding.FragmentCustomPageListBinding;

import app.viewmodels.PagedListViewModel;

import kotlin.jvm.functions.Function2;

// Compose content lambdas for several fragments; the variant selects the fragment type
public final class FragmentComposeLambda implements Function2 {
    public final int variant;
    public final Fragment fragment;

    /**
     * Only the variant says which Fragment subclass is expected; the constructor accepts any
     * Fragment without checking.
     */
    public FragmentComposeLambda(Fragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the changed flags equal 2 (binary 10) when recomposition is
                // not forced. If the composer also allows skipping, the previous output is kept
                // and the body returns before any tracing starts, so no trace end is left
                // unmatched.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // Tracing is opt-in: the start and end calls run only while a trace is in
                // progress, and the key and label mark this body in the trace.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(80753938, intValue, -1, "app.obrilix.android.ui.fragments.BottomSheetCommonFragment.onCreateView.<anonymous>.<anonymous> (BottomSheetCommonFragment.kt:86)");
                }
                BottomSheetCommonFragment2 bottomSheetCommonFragment2 = (BottomSheetCommonFragment2) this.fragment;
                BaseBundle arguments = bottomSheetCommonFragment2.getArguments();
                String string;
                // Missing arguments and a missing bottom_sheet_screen key both become the empty
                // string. This keeps the string switch below from throwing a NullPointerException
                // and sends it to the default branch.
                if (arguments == null || (string = arguments.getString("bottom_sheet_screen")) == null) {
                    string = "";
                }
                // Each screen key opens a replaceable group with its own key before calling its
                // popup, so switching screens replaces the composed content instead of reusing
                // another popup's slots. The settings key shows the notification popup.
                switch (string) {
                    case "language":
                        composer.startReplaceableGroup(-389532529);
                        bottomSheetCommonFragment2.displayLanguageChangePopup(composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    case "delete":
                        composer.startReplaceableGroup(-389636875);
                        bottomSheetCommonFragment2.displayDeleteAccount(composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    case "logout":
                        composer.startReplaceableGroup(-389732324);
                        bottomSheetCommonFragment2.displayLogout(composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    case "exit":
                        composer.startReplaceableGroup(-389426695);
                        bottomSheetCommonFragment2.displayExitPopup(composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    case "settings":
                        composer.startReplaceableGroup(-389326255);
                        bottomSheetCommonFragment2.displayNotificationPopup(composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    // An unknown or empty key opens and closes an empty group, so the bottom sheet
                    // shows no popup.
                    default:
                        composer.startReplaceableGroup(-389237285);
                        composer.endReplaceableGroup();
                        break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-208554575, intValue2, -1, "app.obrilix.android.ui.fragments.CustomPageListFragment.getCustomData.<anonymous> (CustomPageListFragment.kt:240)");
                }
                // Collects the view model's paging flow as lazy paging items inside composition;
                // the null and the trailing 1 leave the optional context argument at its default.
                // The fragment's view model must be a PagedListViewModel.
                LazyPagingItems collectAsLazyPagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(((PagedListViewModel) ((PageListFragment) this.fragment).getViewModel()).pagingData, null, composer2, 0, 1);
                // The collected items are handed to the page list view in the binding each time
                // this body runs.
                PageListFragment pageListFragment = (PageListFragment) this.fragment;
                ((FragmentCustomPageListBinding) pageListFragment.getBinding()).amsPageListView.createPagePagingList(collectAsLazyPagingItems);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Variants 2 to 5 and the default share one pattern: the skip check and the trace,
            // then a single composable call on the fragment that passes 0 as its changed flags.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1230310653, intValue3, -1, "app.obrilix.android.ui.fragments.HomeFragment.showShimmerView.<anonymous> (HomeFragment.kt:3518)");
                }
                ((HomeFragment) this.fragment).renderShimmerView(composer3, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Variant 3 expects a MyOrdersFragment and draws its order shimmer.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(997595199, intValue4, -1, "app.obrilix.android.ui.fragments.MyOrdersFragment.showProgressBar.<anonymous> (MyOrdersFragment.kt:376)");
                }
                ((MyOrdersFragment) this.fragment).OrderShimmer(composer4, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Variant 4 expects a NewReviewFragmentNew and composes its whole screen through
            // CreateUi.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1244117153, intValue5, -1, "app.obrilix.android.ui.fragments.NewReviewFragmentNew.onViewCreated.<anonymous> (NewReviewFragmentNew.kt:129)");
                }
                ((NewReviewFragmentNew) this.fragment).CreateUi(composer5, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Variant 5 and the default both call a method named ShowShimmerView, but on different
            // fragment types, so the variant alone decides which class the cast needs.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-188130222, intValue6, -1, "app.obrilix.android.ui.fragments.PaymentMethodFragment.onViewCreated.<anonymous>.<anonymous> (PaymentMethodFragment.kt:62)");
                }
                ((PaymentMethodFragment) this.fragment).ShowShimmerView(composer6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Every variant above 5 or below 0 reaches this branch and needs a
            // ShippingMethodFragment.
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1757433224, intValue7, -1, "app.obrilix.android.ui.fragments.ShippingMethodFragment.onViewCreated.<anonymous>.<anonymous> (ShippingMethodFragment.kt:81)");
                }
                ((ShippingMethodFragment) this.fragment).ShowShimmerView(composer7, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
