/*
 * Coroutine body that clears the shared language table, printing any exception instead of
 * propagating it. create always builds a fresh instance with arity 2, and invoke runs it straight
 * through and returns Unit.
 */
package app.ui;

import com.obvomex.baselibrary.utils.AMSLanguageUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ShowProgressCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body to completion here, since invokeSuspend never suspends.
        ShowProgressCoroutine coroutine = (ShowProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the table is touched.
        ResultKt.throwOnFailure(obj);
        try {
            // An exception from clearing is printed and swallowed, so the coroutine still
            // completes with Unit.
            AMSLanguageUtils.INSTANCE.clearLanguageTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
