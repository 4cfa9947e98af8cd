/*
 * A suspend block that resets the screen's login view model and then opens a new LoginFragment,
 * finishing without suspending. invoke builds a fresh instance bound to the given continuation and
 * runs it immediately.
 */
package app.ui;

import app.viewmodels.LoginViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetAndOpenSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductListComposeFragment screen;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new ResetAndOpenSuspend(this.screen, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResetAndOpenSuspend lambda = (ResetAndOpenSuspend)this.create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before either step runs.
        ResultKt.throwOnFailure($result);
        ProductListComposeFragment screen = this.screen;
        // Resetting comes before opening, so the view model is already reset by the time
        // LoginFragment is created.
        screen.getLoginViewModel().reset();
        LoginFragment lf = new LoginFragment();
        screen.openFragment(lf);
        return Unit.INSTANCE;
    }

    public ResetAndOpenSuspend(ProductListComposeFragment screen, Continuation completion) {
        super(2, completion);
        this.screen = screen;
    }
}
