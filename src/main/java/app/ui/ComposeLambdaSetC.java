/*
 * Three untracked ComposableLambda singletons wrapping SingletonLambdas set C bodies. They are
 * created once when the class loads, so composition reuses the same instances, and each has its
 * own integer key.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetC {
  public static final ComposableLambda lambda01 = ComposableLambdaKt.composableLambdaInstance(-1176151963, false, SingletonLambdas.setCLambda1);
  public static final ComposableLambda lambda02 = ComposableLambdaKt.composableLambdaInstance(810336078, false, SingletonLambdas.setCLambda2);
  public static final ComposableLambda lambda03 = ComposableLambdaKt.composableLambdaInstance(1046505901, false, SingletonLambdas.setCLambda3);
}
