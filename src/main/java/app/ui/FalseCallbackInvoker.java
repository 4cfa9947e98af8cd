/*
 * Wraps a one-argument callback as a no-argument function that reports false to it and returns
 * Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Invokes the callback with false
public final class FalseCallbackInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;

    public FalseCallbackInvoker(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        // All three branches run the same code, so the variant number has no effect on what is
        // passed or returned.
        switch (this.variant) {
            case 0:
                this.callback.invoke(bool);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(bool);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(bool);
                return kotlin.Unit.INSTANCE;
        }
    }
}
