package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the shimmer placeholders, built once when the class loads.
 */
public abstract class ComposeLambdaSetE {
  public static final ComposableLambda lambda01 = ComposableLambdaKt.composableLambdaInstance(39708924, false, ShimmerPlaceholderComposable.instance);
  public static final ComposableLambda lambda02 = ComposableLambdaKt.composableLambdaInstance(-1756753162, false, ShimmerPlaceholderLambda.instance);
}
