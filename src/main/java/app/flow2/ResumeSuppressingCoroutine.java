/*
 * A scope coroutine that absorbs the cancellation of a child by SuppressedCancellationException,
 * while any other child failure cancels the scope itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumeSuppressingCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine {
    public ResumeSuppressingCoroutine(CoroutineContext context, Continuation uCont) {
        super(context, (Continuation)uCont);
    }

    // a SuppressedCancellationException counts as handled
    @Override
    public final boolean childCancelled(Throwable cause) {
        if (cause instanceof SuppressedCancellationException) {
            return true;
        } else {
            // Any other cause cancels this scope, and the result of that cancellation is returned.
            return super.cancelImpl$kotlinx_coroutines_core(cause);
        }
    }
}
