/*
 * A cancellation exception that records which flow collector ended collection early, and is built
 * without a stack trace so that throwing it stays cheap.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
    /**
     * Marked transient, so Java serialization skips it.
     */
    public final transient FlowCollector collector;

    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return (Throwable)this;
    }

    public AbortFlowException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }
}
