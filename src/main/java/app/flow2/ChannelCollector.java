/*
 * Adapts a producer scope into a flow collector: each emitted value is sent into the scope's
 * channel, and emit suspends while the channel cannot take it.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector implements FlowCollector {
    public final ProducerScope channel;

    public ChannelCollector(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        ProducerScope channel = this.channel;
        Object result = channel.send(value, $completion);
        // The suspension marker is passed through so the caller suspends too; any other outcome of
        // send is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
