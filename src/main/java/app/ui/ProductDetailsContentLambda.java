/*
 * Compose callback that draws one product-details section for a single captured item. Kind 0
 * treats the item as a Value and draws an additional-info layout. Any other kind treats it as an
 * Attribute and draws a variation-attribute layout. Both drawing methods belong to the
 * product-details fragment and receive the same composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.obrilix.android.network.models.asyncDashboard.Attribute;
import app.obrilix.android.network.models.asyncDashboard.Value;

import kotlin.jvm.functions.Function2;

public final class ProductDetailsContentLambda
        implements Function2 {
    /**
     * Must agree with the item's type: 0 needs a Value, any other value needs an Attribute.
     */
    public final int kind;
    public final ProductDetailsFragment productDetails;
    /**
     * The captured item's type is checked only when the cast in invoke runs, where a mismatch
     * throws ClassCastException.
     */
    public final Object item;

    public ProductDetailsContentLambda(ProductDetailsFragment $this_run, Object $value, int kind) {
        this.kind = kind;
        this.productDetails = $this_run;
        this.item = $value;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) object;
                int $changed = ((Number) object2).intValue();
                // When the low mask bits equal 2 and skipping is allowed, the additional-info
                // layout is not rebuilt.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-719264261, $changed, -1, "app.obrilix.android.ui.fragments.ProductDetailsFragment.inflateDetails.<anonymous>.<anonymous> (ProductDetailsFragment.kt:1877)");
                    }
                    Value it = (Value) this.item;
                    this.productDetails.createAdditionalInfoLayout(it, $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) object;
                int $changed = ((Number) object2).intValue();
                // Same skip rule as kind 0.
                if (($changed & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(92810023, $changed, -1, "app.obrilix.android.ui.fragments.ProductDetailsFragment.showVariationsData.<anonymous>.<anonymous> (ProductDetailsFragment.kt:2681)");
                    }
                    // This mirrors kind 0, except the same item field is read as an Attribute.
                    Attribute attribute = (Attribute) this.item;
                    this.productDetails.createVariationAttributeLayout(attribute, $composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
