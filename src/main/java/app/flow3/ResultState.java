package app.flow3;

/**
 * State markers created once, each with a distinct name and the same second argument, so a
 * reference can be matched against these fields.
 */
public abstract class ResultState {
   public static final com.android.billingclient.api.a_2 NO_RESULT_STATE = new com.android.billingclient.api.a_2("NO_RESULT", 4);
   public static final com.android.billingclient.api.a_2 CANCELLED_STATE = new com.android.billingclient.api.a_2("STATE_CANCELLED", 4);
   public static final com.android.billingclient.api.a_2 COMPLETED_STATE = new com.android.billingclient.api.a_2("STATE_COMPLETED", 4);
   public static final com.android.billingclient.api.a_2 CLAUSE_STATE = new com.android.billingclient.api.a_2("PARAM_CLAUSE_0", 4);
   public static final com.android.billingclient.api.a_2 REG_STATE = new com.android.billingclient.api.a_2("STATE_REG", 4);
}
