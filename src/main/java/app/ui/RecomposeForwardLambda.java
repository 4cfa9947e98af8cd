/*
 * Restarts one of two order shimmer composables on a MyOrdersFragment when its recompose scope is
 * invalidated. The constructor takes host, value, flags and then variant, and the stored value is
 * passed through unchanged as the shimmer's first argument.
 */
package app.ui;

import fragments.MyOrdersFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

// Recomposes one of the order shimmers of MyOrdersFragment, chosen by variant
public final class RecomposeForwardLambda implements Function2 {
    public final int variant;
    public final MyOrdersFragment host;
    public final int value;
    public final int changedFlags;

    public RecomposeForwardLambda(MyOrdersFragment myOrdersFragment, int i, int i2, int i3) {
        this.variant = i3;
        this.host = myOrdersFragment;
        this.value = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int that Compose passes in is read and discarded. Instead the stored flags,
                // with bit 0 set (2 becomes 3, for example), go through updateChangedFlags.
                this.host.CreateOrderMainShimmer(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Any variant other than 0 draws the per-order shimmer.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                this.host.CreateOrderShimmer(this.value, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
