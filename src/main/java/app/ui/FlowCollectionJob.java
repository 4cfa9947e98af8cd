/*
 * Suspend lambda that, when started in a coroutine scope, opens an AddressFragment from the wish
 * list fragment and completes with Unit. invoke builds a fresh copy bound to the given
 * continuation and runs it immediately. The body has no suspension point, so it finishes in a
 * single step.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlowCollectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final WishListFragment fragment;

  public FlowCollectionJob(WishListFragment wishListFragment, Continuation continuation) {
    // Arity 2 matches the scope-and-continuation shape that invoke receives.
    super(2, continuation);
    this.fragment = wishListFragment;
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Continuation create(Object value, Continuation continuation) {
    // The value argument is ignored; only the fragment is carried into the new instance.
    return new FlowCollectionJob(this.fragment, continuation);
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object scope, Object continuation) {
    return ((FlowCollectionJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, before any navigation happens.
    ResultKt.throwOnFailure(result);
    WishListFragment wishListFragment = this.fragment;
    wishListFragment.openFragment(new AddressFragment());
    return Unit.INSTANCE;
  }
}
