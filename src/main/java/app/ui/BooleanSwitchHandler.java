/*
 * Wraps a boolean callback so that a true value first clears the post's pending bookmark work and
 * resets its bookmark state on the owner's view model, and is then forwarded. A false value is
 * forwarded without touching the view model.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanSwitchHandler implements Function1 {
    public final int variant;
    public final PostDetailFragment owner;
    public final Function1 callback;

    public BooleanSwitchHandler(PostDetailFragment postDetailFragment, Function1 function1, int i) {
        this.variant = i;
        this.owner = postDetailFragment;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Function1 function1 = this.callback;
        // Both variant values run the same steps: reset on true, then forward the value.
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The reset runs before the callback, so anything the callback does comes after
                // the bookmark state has been cleared.
                if (booleanValue) {
                    this.owner.getBookmarkViewModel().clearPending();
                    this.owner.getBookmarkViewModel().resetBookmarkState();
                }
                function1.invoke(Boolean.valueOf(booleanValue));
                return kotlin.Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                if (booleanValue2) {
                    PostDetailFragment postDetailFragment = this.owner;
                    postDetailFragment.getBookmarkViewModel().clearPending();
                    postDetailFragment.getBookmarkViewModel().resetBookmarkState();
                }
                function1.invoke(Boolean.valueOf(booleanValue2));
                return kotlin.Unit.INSTANCE;
        }
    }
}
