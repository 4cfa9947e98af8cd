/*
 * Calls one of several fragments' composable functions again, with a composer passed in and the
 * stored changed flags, choosing the fragment type and method by an integer selector. The target
 * is held as BaseFragment and cast to the concrete type for the selected case. A selector that
 * does not match the stored fragment's class therefore throws ClassCastException.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchRecomposeLambda implements Function2 {
    /**
     * Mind the order here: the flags come second and the selector third.
     */
    public SwitchRecomposeLambda(BaseFragment fragment, int i3, int i2) {
        this.which = i2;
        this.target = fragment;
        changedFlags = i3;
    }

    public final BaseFragment target;
    public final int changedFlags;
    public final int which;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each case sets the lowest bit of the flags before updateChangedFlags, as in
        // SectionRecomposeLambda.
        Object obj3 = target;
        ((Integer) obj2).intValue();
        // Values 0 through 6 pick a named fragment; any other value, such as 7 or -1, falls to
        // WishListFragment.
        switch (which) {
            case 0:
                ((EditProfileFragmentCompose) obj3).CreateUi((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                ((HomeFragment) obj3).renderShimmerView((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 2:
                ((NewReviewFragmentNew) obj3).CreateUi((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 3:
                ((PaymentMethodFragment) obj3).ShowShimmerView((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 4:
                ((ProductListComposeFragment) obj3).SetData((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 5:
                ((ProfileFragmentCompose) obj3).createProfileView((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 6:
                ((ShippingMethodFragment) obj3).ShowShimmerView((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                ((WishListFragment) obj3).createView((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
