/*
 * Restart lambda that re-runs one of the product fragment's composables for a single captured item
 * when Compose recomposes its scope. The second argument is unboxed but not used; the captured
 * flags are recomputed and passed instead.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.obrilix.android.network.models.asyncDashboard.Attribute;
import app.obrilix.android.network.models.asyncDashboard.Value;

import kotlin.jvm.functions.Function2;

public final class ValueContentLambda implements Function2 {
    // 0 renders a variation row for an Attribute, anything else the additional info for a Value
    public final int variant;
    public final ProductDetailsFragment owner;
    /**
     * Holds an Attribute when variant is 0 and a Value otherwise; a mismatch fails with
     * ClassCastException inside invoke.
     */
    public final Object item;
    public final int changedFlags;

    public ValueContentLambda(ProductDetailsFragment productDetailsFragment, Object item, int i, int variant) {
        this.variant = variant;
        owner = productDetailsFragment;
        this.item = item;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // OR-ing in the lowest bit forces the restarted composable to run rather than
                // skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                owner.createVariationRow((Attribute) item, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // This branch uses the same flag handling as the variation row but renders the
                // additional info layout for a Value.
                owner.createAdditionalInfoLayout((Value) item, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
