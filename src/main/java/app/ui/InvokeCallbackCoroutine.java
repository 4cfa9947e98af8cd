/*
 * Coroutine body that, when run, calls the stored one-argument callback with false and completes
 * with Unit. invoke builds a fresh copy bound to the given continuation through create and runs it
 * at once, so each launch gets its own instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public InvokeCallbackCoroutine(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    public final Function1 callback;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeCallbackCoroutine(callback,continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((InvokeCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before the callback runs.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = callback;
        Boolean valueOf = Boolean.FALSE;
        function1.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
