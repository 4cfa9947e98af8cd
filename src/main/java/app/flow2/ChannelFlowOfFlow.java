/*
 * Channel-backed wrapper around a single upstream flow. Collecting it simply collects that flow
 * into the given collector. fuse yields a new instance over the same upstream flow with the
 * requested context, capacity and overflow, so the buffering settings can be replaced without
 * wrapping the flow twice.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


public final class ChannelFlowOfFlow extends OperatorChannelFlow {
    // bits 2, 4 and 8 of defaultsMask select the default context, capacity and overflow
    public ChannelFlowOfFlow(Flow flow, CoroutineContext context, int capacity, int onBufferOverflow, int defaultsMask) {
        // With defaultsMask 12, for example, the capacity and overflow arguments are ignored and
        // -3 and 1 are passed on instead, while the given context is kept because bit 2 is clear.
        super((defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? 1 : onBufferOverflow, (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, flow);
    }

    @Override
    public final BaseChannelFlow fuse(CoroutineContext context, int capacity, int onBufferOverflow) {
        return (BaseChannelFlow)(new ChannelFlowOfFlow(capacity, onBufferOverflow, context, this.flow));
    }

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    @Override
    public final Object collectFlow(FlowCollector collector, Continuation $completion) {
        Object result = this.flow.collect(collector, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Takes its arguments in a different order from the masked constructor and applies them as
     * given.
     */
    public ChannelFlowOfFlow(int capacity, int onBufferOverflow, CoroutineContext context, Flow flow) {
        super(capacity, onBufferOverflow, context, flow);
    }
}
