/*
 * Coroutine body that opens a new AddressFragment through the held HomeFragment's openFragment and
 * finishes with Unit. create copies the coroutine onto a new continuation, and invoke calls create
 * and then runs the body directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadDataCoroutine(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fragment;
    }

    /**
     * The HomeFragment that receives the new fragment; each copy made in create shares it.
     */
    public final HomeFragment viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDataCoroutine(viewModel,continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((LoadDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A new AddressFragment is created on each run, so repeated launches never share an
        // instance.
        AddressFragment addressFragment = new AddressFragment();
        viewModel.openFragment(addressFragment);
        return Unit.INSTANCE;
    }
}
