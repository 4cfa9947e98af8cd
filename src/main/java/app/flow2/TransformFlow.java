/*
 * Channel-backed operator that applies a suspending transform to an upstream flow. collectFlow
 * runs a TransformCollectBlock for this flow and the downstream collector inside coroutineScope,
 * so it returns only after that block and every coroutine it launches have finished. fuse builds a
 * new instance with the same transform and upstream flow but new context, capacity and overflow
 * settings.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformFlow extends OperatorChannelFlow {
    /**
     * Stored as a SuspendLambda, so the constructor needs the given Function3 to be one and throws
     * ClassCastException otherwise.
     */
    public final SuspendLambda transform;

    @Override
    public final BaseChannelFlow fuse(CoroutineContext context, int capacity, int onBufferOverflow) {
        SuspendLambda transform = this.transform;
        Function3 function = (Function3)transform;
        Flow flow = this.flow;
        return (BaseChannelFlow)(new TransformFlow(function, flow, context, capacity, onBufferOverflow));
    }

    @Override
    public final Object collectFlow(FlowCollector collector, Continuation $completion) {
        Object result = CoroutineScopeKt.coroutineScope((Function2)(new TransformCollectBlock(this, collector, (Continuation)null)), $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public TransformFlow(Function3 transform, Flow flow, CoroutineContext context, int capacity, int onBufferOverflow) {
        super(capacity, onBufferOverflow, context, flow);
        this.transform = (SuspendLambda) transform;
    }
}
