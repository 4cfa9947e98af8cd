package app.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.obrilix.android.network.models.asyncDashboard.Value;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs a purchase query for one Value. The result is handed to an image click handler for the
 * given image and layout.
 */
public final class SendValueIdCoroutine extends c1.g implements Function2 {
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
        ((SendValueIdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(V0.q.a);
        return V0.q.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b1.a_2 coroutineSingletons = b1.a_2.COROUTINE_SUSPENDED;
        a.a_2.r(obj);
        // The id goes in as a string, so it reads "null" if getId returns null. Variant 1 of the
        // handler receives the result.
        this.owner.queryInAppPurchase(String.valueOf(this.value.getId()), new ImageClickHandler(this.imageView, this.layout, 1));
        return V0.q.a;
    }
}
