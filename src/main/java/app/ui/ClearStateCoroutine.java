/*
 * Coroutine body that clears the login view model's state and then opens a new LoginFragment from
 * the wish list fragment. create makes a fresh instance bound to the same fragment, and invoke
 * runs it straight through.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import app.viewmodels.LoginViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WishListFragment $this_with;

    public ClearStateCoroutine(WishListFragment wishListFragment, Continuation continuation) {
        super(2, continuation);
        this.$this_with = wishListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateCoroutine(this.$this_with, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body runs to completion here and Unit is returned, because nothing in invokeSuspend
        // suspends.
        ClearStateCoroutine coroutine = (ClearStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        WishListFragment wishListFragment = this.$this_with;
        // State is cleared first, before the login fragment is opened.
        wishListFragment.getLoginViewModel().clearState();
        wishListFragment.openFragment(new LoginFragment());
        return Unit.INSTANCE;
    }
}
