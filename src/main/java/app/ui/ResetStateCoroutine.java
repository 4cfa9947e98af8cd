/*
 * Coroutine body that opens a new AddressFragment from the wish list fragment. create makes a
 * fresh instance bound to the same fragment, and invoke runs it straight through.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WishListFragment $this_with;

    public ResetStateCoroutine(WishListFragment wishListFragment, Continuation continuation) {
        super(2, continuation);
        this.$this_with = wishListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateCoroutine(this.$this_with, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body to completion and returns Unit, since invokeSuspend never suspends.
        ResetStateCoroutine coroutine = (ResetStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any fragment is opened.
        ResultKt.throwOnFailure(obj);
        AddressFragment addressFragment = new AddressFragment();
        this.$this_with.openFragment(addressFragment);
        return Unit.INSTANCE;
    }
}
