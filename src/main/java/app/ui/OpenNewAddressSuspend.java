/*
 * A suspend block that opens a new, empty AddressFragment on the captured screen and finishes
 * without suspending. invoke creates a fresh instance tied to the given continuation and runs it
 * at once, so each call opens another fragment.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OpenNewAddressSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductListComposeFragment screen;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new OpenNewAddressSuspend(this.screen, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        OpenNewAddressSuspend lambda = (OpenNewAddressSuspend)this.create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption rethrows here, and no fragment is opened.
        ResultKt.throwOnFailure($result);
        // A new fragment is made on every run, with no arguments set.
        AddressFragment af = new AddressFragment();
        this.screen.openFragment(af);
        return Unit.INSTANCE;
    }

    public OpenNewAddressSuspend(ProductListComposeFragment screen, Continuation completion) {
        super(2, completion);
        this.screen = screen;
    }
}
