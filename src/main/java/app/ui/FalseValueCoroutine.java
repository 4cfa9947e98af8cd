/*
 * Coroutine body that reports false to a stored one-argument callback when started. create makes a
 * fresh instance carrying the same callback for each launch. invoke builds that instance and runs
 * its body at once on the calling thread.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FalseValueCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public FalseValueCoroutine(Function1 $callback, Continuation $completion) {
        super(2, $completion);
        this.callback = $callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FalseValueCoroutine(this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object object) {
        // The first argument must be a CoroutineScope; any other type throws ClassCastException.
        FalseValueCoroutine coroutine = (FalseValueCoroutine) this.create((CoroutineScope) p1, (Continuation) object);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure held in the resume result is rethrown, so the callback runs only on success.
        ResultKt.throwOnFailure($result);
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
