/*
 * Holds the saved state of a suspended LatestCollector.emit call, which is its collector, value,
 * job, last result and state label, so that emit can pick up where it left off after it resumes.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

public final class EmitContinuation extends ContinuationImpl {
    public LatestCollector collector;
    public Object value;
    public Job job;
    public Object result;
    public int label;
    public final LatestCollector owner;

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so that emit can read the outcome of the call it suspended on.
        this.result = result;
        // the sign bit tells emit that it is being resumed
        this.label |= -2147483648;
        return this.owner.emit((Object)null, (Continuation)this);
    }

    public EmitContinuation(LatestCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
