/*
 * Holds three composable bodies for a wish list fragment, picked by the variant fixed at
 * construction. Each runs the standard skip check and optional trace before its work. Variant 0
 * hides the progress bar of the product list view in the binding, variant 1 composes the
 * fragment's own view, and any other value composes the timeout state.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.obrilix.android.databinding.FragmentWishListBinding;

import com.obvomex.baselibrary.custompost.AMSProductListComposeView;

import kotlin.jvm.functions.Function2;

// Compose content lambdas for WishListFragment, chosen by variant
public final class WishListComposeLambda implements Function2 {
    public final int variant;
    public final WishListFragment fragment;

    public WishListComposeLambda(WishListFragment wishListFragment, int i) {
        this.variant = i;
        this.fragment = wishListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Variant 0 calls hideProgressBar, which takes no composer, from inside composition,
            // so it runs again each time this body recomposes.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped when the low two bits of the flags equal 2 and the composer
                // can skip. The early return comes before the trace start.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1303555659, intValue, -1, "app.obrilix.android.ui.fragments.WishListFragment.hideProgressBar.<anonymous> (WishListFragment.kt:316)");
                }
                ((FragmentWishListBinding) this.fragment.getBinding()).amsProductListComposeView.hideProgressBar();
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
                    ComposerKt.traceEventStart(-1580166313, intValue2, -1, "app.obrilix.android.ui.fragments.WishListFragment.initView.<anonymous> (WishListFragment.kt:226)");
                }
                // createView receives changed flags 0.
                this.fragment.createView(composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Every other variant, negatives included, composes the timeout state with true. Its
            // flags are the view's $stable value shifted left 3 and ORed with 6, so 0 gives 6 and
            // 2 gives 22.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1044985956, intValue3, -1, "app.obrilix.android.ui.fragments.WishListFragment.socketTimeout.<anonymous> (WishListFragment.kt:325)");
                }
                ((FragmentWishListBinding) this.fragment.getBinding()).amsProductListComposeView.SetTimeOut(true, composer3, (AMSProductListComposeView.$stable << 3) | 6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
