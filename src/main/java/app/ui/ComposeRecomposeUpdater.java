/*
 * Re-invokes one of two composable methods on MyOrdersFragment with the given composer: kind 0
 * calls CreateOrderListShimmer and any other kind calls OrderShimmer. The second argument is
 * unboxed and otherwise ignored, so a null there throws NullPointerException.
 */
package app.ui;

import fragments.MyOrdersFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeUpdater implements Function2 {
    public final int kind;
    public final MyOrdersFragment owner;
    public final int changedFlags;

    @Override
    public final Object invoke(Object p, Object c) {
        int kind = this.kind;
        Composer composer = (Composer) p;
        ((Integer) c).intValue();
        // The captured flags are passed on with the lowest bit set, so 6 becomes 7, and
        // updateChangedFlags then adjusts them.
        int flags = this.changedFlags | 1;
        switch(kind) {
            case 0:
                this.owner.CreateOrderListShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                break;
            default:
                this.owner.OrderShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        }

        return Unit.INSTANCE;
    }

    public ComposeRecomposeUpdater(MyOrdersFragment owner, int changedFlags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.changedFlags = changedFlags;
    }
}
