/*
 * Holds fourteen ComposableLambda singletons, built once when the class initialises. Each wraps a
 * body from SingletonLambdas, except lambda13, which wraps the shared KeyboardArrowDownIcon
 * instance. The getters return these same static objects, so callers reuse one instance instead of
 * allocating a new lambda on every composition. Every instance is created with tracked set to
 * false, as fits static bodies that are fixed once built.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaCatalog {
  /**
   * The first argument is the lambda's key for the composer, and every key in this class is
   * different. lambda13's key equals the trace key used inside KeyboardArrowDownIcon.
   */
  public static final ComposableLambda lambda01 = ComposableLambdaKt.composableLambdaInstance(-610760401, false, SingletonLambdas.billingLambda1);
  public static final ComposableLambda lambda02 = ComposableLambdaKt.composableLambdaInstance(-914889818, false, SingletonLambdas.billingLambda2);
  public static final ComposableLambda lambda03 = ComposableLambdaKt.composableLambdaInstance(1248412391, false, SingletonLambdas.billingLambda3);
  public static final ComposableLambda lambda04 = ComposableLambdaKt.composableLambdaInstance(-883252696, false, SingletonLambdas.billingLambda4);
  public static final ComposableLambda lambda05 = ComposableLambdaKt.composableLambdaInstance(1280049513, false, SingletonLambdas.billingLambda5);
  public static final ComposableLambda lambda06 = ComposableLambdaKt.composableLambdaInstance(277744684, false, SingletonLambdas.billingLambda6);
  public static final ComposableLambda lambda07 = ComposableLambdaKt.composableLambdaInstance(582258037, false, SingletonLambdas.billingLambda7);
  public static final ComposableLambda lambda08 = ComposableLambdaKt.composableLambdaInstance(-851615574, false, SingletonLambdas.billingLambda8);
  public static final ComposableLambda lambda09 = ComposableLambdaKt.composableLambdaInstance(1311686635, false, SingletonLambdas.billingLambda9);
  public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-819978452, false, SingletonLambdas.billingLambda10);
  public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1759995037, false, SingletonLambdas.billingLambda11);
  public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1180438932, false, SingletonLambdas.billingLambda12);
  /**
   * Takes its body from the KeyboardArrowDownIcon singleton rather than from a SingletonLambdas
   * field. That body's trace label names lambda-13, which ties the two together.
   */
  public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-508606038, false, KeyboardArrowDownIcon.INSTANCE);
  public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(1343323757, false, SingletonLambdas.billingLambda14);

  /**
   * The getters are declared out of numeric order. Each one returns the field with its own number
   * and creates nothing.
   */
  public static ComposableLambda getLambda01() {
    return lambda01;
  }

  public static ComposableLambda getLambda10() {
    return lambda10;
  }

  public static ComposableLambda getLambda11() {
    return lambda11;
  }

  public static ComposableLambda getLambda12() {
    return lambda12;
  }

  public static ComposableLambda getLambda13() {
    return lambda13;
  }

  public static ComposableLambda getLambda14() {
    return lambda14;
  }

  public static ComposableLambda getLambda02() {
    return lambda02;
  }

  public static ComposableLambda getLambda03() {
    return lambda03;
  }

  public static ComposableLambda getLambda04() {
    return lambda04;
  }

  public static ComposableLambda getLambda05() {
    return lambda05;
  }

  public static ComposableLambda getLambda06() {
    return lambda06;
  }

  public static ComposableLambda getLambda07() {
    return lambda07;
  }

  public static ComposableLambda getLambda08() {
    return lambda08;
  }

  public static ComposableLambda getLambda09() {
    return lambda09;
  }
}
