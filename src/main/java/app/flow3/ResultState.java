/*
 * Shared Symbol constants used as state markers. Each field is its own instance, so code that
 * compares states by reference keeps them apart no matter what text was passed to the constructor.
 */
package app.flow3;

public abstract class ResultState {
   public static final kotlinx.coroutines.internal.Symbol NO_RESULT_STATE = new kotlinx.coroutines.internal.Symbol("NO_RESULT");
   public static final kotlinx.coroutines.internal.Symbol CANCELLED_STATE = new kotlinx.coroutines.internal.Symbol("STATE_CANCELLED");
   public static final kotlinx.coroutines.internal.Symbol COMPLETED_STATE = new kotlinx.coroutines.internal.Symbol("STATE_COMPLETED");
   public static final kotlinx.coroutines.internal.Symbol CLAUSE_STATE = new kotlinx.coroutines.internal.Symbol("PARAM_CLAUSE_0");
   public static final kotlinx.coroutines.internal.Symbol REG_STATE = new kotlinx.coroutines.internal.Symbol("STATE_REG");
}
