/*
 * Coroutine body that asks a captured set of Compose paging items to refresh, which requests a
 * reload of the paged data. create copies the captured items into a new instance for each launch.
 * invoke builds one and runs its body directly.
 */
package app.ui;

import androidx.paging.compose.LazyPagingItems;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshPagingCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final LazyPagingItems items;

    public RefreshPagingCoroutine(LazyPagingItems $items, Continuation $completion) {
        super(2, $completion);
        this.items = $items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshPagingCoroutine(this.items, completion);
    }

    @Override
    public final Object invoke(Object p1, Object object) {
        RefreshPagingCoroutine coroutine = (RefreshPagingCoroutine) this.create((CoroutineScope) p1, (Continuation) object);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here, so refresh runs only when the resume succeeded.
        ResultKt.throwOnFailure($result);
        this.items.refresh();
        return Unit.INSTANCE;
    }
}
