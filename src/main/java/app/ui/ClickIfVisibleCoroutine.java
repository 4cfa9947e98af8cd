/*
 * Coroutine body that either fires the image view's click handler or disables the surrounding
 * layout. create builds a fresh copy bound to a new continuation, and invoke runs that copy at
 * once; the body has no suspension point, so it finishes in one step.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClickIfVisibleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView imageView;
    public final RelativeLayout layout;

    public ClickIfVisibleCoroutine(ImageView imageView, RelativeLayout relativeLayout, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.layout = relativeLayout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClickIfVisibleCoroutine(this.imageView, this.layout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not used by the body; only the continuation matters for the new
        // instance.
        ClickIfVisibleCoroutine clickIfVisibleCoroutine = (ClickIfVisibleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clickIfVisibleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ImageView imageView = this.imageView;
        // Visibility 0 is View.VISIBLE; an invisible or gone image leaves its click unfired and
        // turns the layout off instead.
        if (imageView.getVisibility() == 0) {
            imageView.performClick();
        } else {
            this.layout.setEnabled(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
