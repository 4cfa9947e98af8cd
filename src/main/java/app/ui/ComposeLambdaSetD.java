/*
 * Two untracked ComposableLambda singletons over SingletonLambdas set D bodies, each with its own
 * key. Both are created once when the class loads and shared by every caller.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetD {
  public static final ComposableLambda lambda01 = ComposableLambdaKt.composableLambdaInstance(1046631529, false, SingletonLambdas.setDLambda1);
  public static final ComposableLambda lambda02 = ComposableLambdaKt.composableLambdaInstance(701715784, false, SingletonLambdas.setDLambda2);
}
