/*
 * Holds three composable bodies for a product list fragment, picked by the variant fixed at
 * construction. Each runs the standard skip check and optional trace, then drives either the
 * product list compose view in the fragment's binding or the fragment's own SetData. Variant 0
 * empties the list and composes its empty state, variant 1 composes the data, and any other value
 * composes the timeout state.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.obrilix.android.databinding.FragmentProductListComposeBinding;

import com.obvomex.baselibrary.custompost.AMSProductListComposeView;

import kotlin.jvm.functions.Function2;

// Compose content lambdas for ProductListComposeFragment, chosen by variant
public final class ProductListComposeLambda implements Function2 {
    public final int variant;
    public final ProductListComposeFragment fragment;

    public ProductListComposeLambda(ProductListComposeFragment productListComposeFragment, int i) {
        this.variant = i;
        this.fragment = productListComposeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Variant 0 clears the list first and then composes the empty state, passing the
            // view's $stable value as its changed flags. Both calls look the binding up
            // separately.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two bits of the flags are exactly 2 and
                // the composer permits it. The return comes before the trace start, so start and
                // end stay paired.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2098881675, intValue, -1, "app.obrilix.android.ui.fragments.ProductListComposeFragment.hideProgressBar.<anonymous> (ProductListComposeFragment.kt:508)");
                }
                ((FragmentProductListComposeBinding) this.fragment.getBinding()).amsProductListComposeView.clearProductList();
                ((FragmentProductListComposeBinding) this.fragment.getBinding()).amsProductListComposeView.CreateEmptyProducts(composer, AMSProductListComposeView.$stable);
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
                    ComposerKt.traceEventStart(192891799, intValue2, -1, "app.obrilix.android.ui.fragments.ProductListComposeFragment.initView.<anonymous> (ProductListComposeFragment.kt:436)");
                }
                // Variant 1 delegates to the fragment's SetData with changed flags 0.
                this.fragment.SetData(composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Any variant other than 0 or 1 composes the timeout state with true. Its flags are
            // the view's $stable value shifted left 3 bits and ORed with 6, so a $stable of 0
            // gives 6 and 1 gives 14.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1283609764, intValue3, -1, "app.obrilix.android.ui.fragments.ProductListComposeFragment.socketTimeout.<anonymous> (ProductListComposeFragment.kt:520)");
                }
                ((FragmentProductListComposeBinding) this.fragment.getBinding()).amsProductListComposeView.SetTimeOut(true, composer3, (AMSProductListComposeView.$stable << 3) | 6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
