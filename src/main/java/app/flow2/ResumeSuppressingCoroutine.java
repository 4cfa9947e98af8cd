package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine that absorbs SuppressedCancellationException.
 */
public final class ResumeSuppressingCoroutine extends w1.s_2 {
    public ResumeSuppressingCoroutine(CoroutineContext context, Continuation uCont) {
        super(context, (Continuation)uCont);
    }

    // a SuppressedCancellationException counts as handled
    @Override
    public final boolean v(Throwable cause) {
        if (cause instanceof SuppressedCancellationException) {
            return true;
        } else {
            return super.r(cause);
        }
    }
}
