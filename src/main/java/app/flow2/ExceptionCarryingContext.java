/*
 * Wraps a coroutine context and attaches a throwable to it. Every context operation is forwarded
 * to the wrapped context, so lookups and folds see only that context and never the stored
 * exception.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionCarryingContext implements CoroutineContext {
    public final Throwable exception;
    public final CoroutineContext context;

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    /**
     * The result is the wrapped context's own, so after plus or minusKey the exception is no
     * longer carried.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return this.context.plus(other);
    }

    public ExceptionCarryingContext(CoroutineContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }
}
