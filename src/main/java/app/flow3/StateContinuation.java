package app.flow3;

/**
 * Continuation object holding the suspended state of ClauseSelector.awaitResult.
 */
public final class StateContinuation extends c1.c {
   public int label;
   public ClauseSelector helper;
   public Object result;
   public final ClauseSelector owner;

   public StateContinuation(ClauseSelector owner, c1.c completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Setting the sign bit marks a resumption, so awaitResult continues this state.
      this.label |= Integer.MIN_VALUE;
      this.result = result;
      return this.owner.awaitResult(this);
   }
}
