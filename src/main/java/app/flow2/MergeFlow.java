/*
 * Merges several flows into one channel-backed flow. produce starts one child coroutine per
 * upstream flow, and all of them send into a single ChannelCollector over the same producer scope,
 * so items arrive interleaved in the order each child sends them. asChannel builds the channel and
 * starts the producer coroutine itself. fuse rebuilds the merge over the same flows with new
 * buffering settings.
 */
package app.flow2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;

public final class MergeFlow extends BaseChannelFlow {
    /**
     * Typed as Object but cast to an Iterable of Flow wherever it is used, so any other value
     * fails with ClassCastException.
     */
    public final Object flows;

    @Override
    public final BaseChannelFlow fuse(CoroutineContext context, int capacity, int onBufferOverflow) {
        Object flows = this.flows;
        return (BaseChannelFlow)(new MergeFlow((Iterable)flows, context, capacity, onBufferOverflow));
    }

    @Override
    public final ReceiveChannel asChannel(CoroutineScope scope) {
        ProduceCollectBlock producer = new ProduceCollectBlock(this, (Continuation)null);
        // The channel takes this flow's capacity and overflow policy.
        kotlinx.coroutines.channels.Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(this.capacity, kotlinx.coroutines.channels.BufferOverflow.values()[this.onBufferOverflow - 1], null);
        CoroutineContext scopedContext = CoroutineContextKt.newCoroutineContext(scope, this.context);
        kotlinx.coroutines.channels.ProducerCoroutine coroutine = new kotlinx.coroutines.channels.ProducerCoroutine(scopedContext, channel);
        // The DEFAULT start mode schedules the producer right away instead of waiting for the
        // first receive.
        coroutine.start(kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine, producer);
        return (ReceiveChannel)coroutine;
    }

    @Override
    public final Object produce(ProducerScope $this$produce, Continuation $completion) {
        ChannelCollector collector = new ChannelCollector($this$produce);
        Iterable $this$forEach$iv = (Iterable)this.flows;

        // each upstream flow is collected in its own child coroutine
        for(Iterator iterator = $this$forEach$iv.iterator(); iterator.hasNext();) {
            Object element$iv = iterator.next();
            Flow flow = (Flow)element$iv;
            Function2 block = (Function2)(new MergeCollectBlock(flow, collector, (Continuation)null));
            // Context and start mode are left at their defaults, so each child inherits the
            // producer scope and starts at once.
            kotlinx.coroutines.BuildersKt.launch$default($this$produce, null, null, block, 3, null);
        }

        // Returns without waiting for the children, but the producer coroutine completes only
        // after all the children launched in its scope have finished.
        return Unit.INSTANCE;
    }

    public MergeFlow(Iterable flows, CoroutineContext context, int capacity, int onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.flows = flows;
    }
}
