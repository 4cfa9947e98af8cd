/*
 * Two untracked ComposableLambda singletons that both draw a shimmer placeholder. lambda01 calls
 * ShimmerPlaceholderComposable directly, while lambda02 goes through the ShimmerPlaceholderLambda
 * companion instance.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ComposeLambdaSetE {
  /**
   * The changed flags are passed through untouched, so the callee applies its own skipping logic.
   */
  public static final ComposableLambda lambda01 = ComposableLambdaKt.composableLambdaInstance(39708924, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
    ShimmerPlaceholderComposableKt.ShimmerPlaceholderComposable(composer, changed);
    return Unit.INSTANCE;
  });
  public static final ComposableLambda lambda02 = ComposableLambdaKt.composableLambdaInstance(-1756753162, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
    ShimmerPlaceholderLambda.Companion.getInstance().invoke(composer, changed);
    return Unit.INSTANCE;
  });
}
