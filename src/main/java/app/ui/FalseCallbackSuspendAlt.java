/*
 * A suspend block that passes Boolean.FALSE to the captured h_2 callback and completes at once
 * without suspending. Each invoke creates a new instance tied to the given continuation and runs
 * its body immediately, so each call produces one callback.
 */
package app.ui;

import androidx.room.h_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FalseCallbackSuspendAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final h_2 callback;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new FalseCallbackSuspendAlt(this.callback, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FalseCallbackSuspendAlt lambda = (FalseCallbackSuspendAlt)this.create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the callback would run.
        ResultKt.throwOnFailure($result);
        Boolean value = Boolean.FALSE;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }

    public FalseCallbackSuspendAlt(h_2 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }
}
