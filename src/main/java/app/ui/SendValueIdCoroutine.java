/*
 * Coroutine body that asks the home fragment to query the in-app purchase for one dashboard value.
 * create copies the captured fragment, value, image view and layout into a new instance for each
 * continuation. invoke runs that instance immediately, and since the body never suspends, it
 * finishes before returning.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.obrilix.android.network.models.asyncDashboard.Value;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendValueIdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView imageView;
    public final RelativeLayout layout;
    public final HomeFragment owner;
    public final Value value;

    public SendValueIdCoroutine(HomeFragment homeFragment, Value value, ImageView imageView, RelativeLayout relativeLayout, Continuation continuation) {
        super(2, continuation);
        this.owner = homeFragment;
        this.value = value;
        this.imageView = imageView;
        this.layout = relativeLayout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendValueIdCoroutine(this.owner, this.value, this.imageView, this.layout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((SendValueIdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        // Unit is returned directly rather than the body's result, which is also Unit.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so queryInAppPurchase is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        // The value's id is turned into its string form as the query key, and an ImageClickHandler
        // built from the same image view and layout, with argument 1, is passed along.
        this.owner.queryInAppPurchase(String.valueOf(this.value.getId()), new ImageClickHandler(this.imageView, this.layout, 1));
        return kotlin.Unit.INSTANCE;
    }
}
