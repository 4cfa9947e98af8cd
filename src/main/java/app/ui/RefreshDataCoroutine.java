/*
 * Runs once as a coroutine: it builds an AddressFragment and hands it to the held HomeFragment's
 * openFragment, then returns Unit. invoke makes a fresh instance through create for the given
 * continuation and executes its body without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public RefreshDataCoroutine(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fragment;
    }

    public final HomeFragment viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshDataCoroutine(viewModel,continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((RefreshDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so openFragment is not reached in that case.
        ResultKt.throwOnFailure(obj);
        AddressFragment addressFragment = new AddressFragment();
        viewModel.openFragment(addressFragment);
        return Unit.INSTANCE;
    }
}
