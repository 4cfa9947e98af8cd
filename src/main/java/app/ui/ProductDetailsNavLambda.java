/*
 * No-argument action bound to a reviews fragment. Kind 0 opens a new-review screen for the
 * fragment's product, and every other kind reloads the reviews.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ProductDetailsNavLambda
        implements Function0 {
    public final int kind;
    public final ReviewsFragmentNew productDetails;

    public ProductDetailsNavLambda(ReviewsFragmentNew $this_run, int kind) {
        this.kind = kind;
        this.productDetails = $this_run;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Fragment addReviewCompose = new NewReviewFragmentNew();
                Bundle bundle = new Bundle();
                // The product id is converted to a string and stored under the product_id key in
                // the new fragment's arguments.
                bundle.putString("product_id", String.valueOf(this.productDetails.getProductId()));
                addReviewCompose.setArguments(bundle);
                // Arguments are set before the fragment is handed to openFragment.
                this.productDetails.openFragment(addReviewCompose);
                return Unit.INSTANCE;
            }
            case 1: {
                this.productDetails.refreshReviews();
                return Unit.INSTANCE;
            }
            default: {
                this.productDetails.refreshReviews();
                return Unit.INSTANCE;
            }
        }
    }
}
