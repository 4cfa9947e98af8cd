/*
 * Continuation frame for ClauseSelector.awaitResult that stores the resumed result and label. Each
 * resumption re-enters awaitResult with this same frame.
 */
package app.flow3;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public ClauseSelector helper;
   public Object result;
   public final ClauseSelector owner;

   public StateContinuation(ClauseSelector owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Setting the sign bit lets awaitResult tell a resumption of this frame apart from a fresh
      // call.
      this.label |= Integer.MIN_VALUE;
      this.result = result;
      return this.owner.awaitResult(this);
   }
}
