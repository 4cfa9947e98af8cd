/*
 * Coroutine body that opens a new LoginFragment through the held HomeFragment's openFragment, then
 * completes with Unit. Each invoke calls create for a fresh instance on the given continuation and
 * runs its body at once, without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SettleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SettleCoroutine(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fragment;
    }

    public final HomeFragment viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettleCoroutine(viewModel,continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SettleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the login screen is not opened in that case.
        ResultKt.throwOnFailure(obj);
        LoginFragment loginFragment = new LoginFragment();
        viewModel.openFragment(loginFragment);
        return Unit.INSTANCE;
    }
}
