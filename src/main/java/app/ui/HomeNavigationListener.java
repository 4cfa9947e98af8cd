/*
 * Forwards a Boolean result to the wrapped callback. When the result is true, it also asks the
 * host's RewardPointsViewModel to show a message tagged "HomeFragment". Both branches do the same
 * work, and mode only picks which branch runs, so any nonzero mode behaves exactly like 0.
 */
package app.ui;

import kotlin.Unit;
import app.viewmodels.RewardPointsViewModel;

import kotlin.jvm.functions.Function1;

public final class HomeNavigationListener implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final HomeFragment host;

    public HomeNavigationListener(Function1 callback, HomeFragment host, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final Object invoke(Object localBoolean) {
        Boolean value = (Boolean) localBoolean;

        switch (mode) {
            case 0: {
                // Unboxing throws a NullPointerException if the argument was null.
                boolean openCart = value;

                // The callback runs before the message and runs whether the value is true or
                // false.
                callback.invoke(value);

                if (openCart) {
                    ((RewardPointsViewModel) host.getCartViewModel().getValue()).showMessage("HomeFragment");
                }

                return Unit.INSTANCE;
            }
            default: {
                boolean openLoyalty = value;

                callback.invoke(value);

                if (openLoyalty) {
                    // The holder's value is cast to RewardPointsViewModel, so any other type there
                    // throws ClassCastException.
                    RewardPointsViewModel viewModel = (RewardPointsViewModel) host.getCartViewModel().getValue();
                    String tag = "HomeFragment";
                    viewModel.showMessage(tag);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
