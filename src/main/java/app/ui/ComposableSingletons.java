/*
 * Holds one shared ComposableLambda per composable body. Each is built once at class
 * initialization by wrapping a body from ComposableBodies or ExtraComposableBodies with its group
 * key and a false flag. Static getters hand them out, so every call to a given getter returns the
 * same object rather than a new lambda.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Lambdas without a descriptive name are named after their composable group key.
public abstract class ComposableSingletons {
    /**
     * The first argument is the group key for this body; the field name does not carry it, unlike
     * most entries below.
     */
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(844984899, false, ComposableBodies.toolbar);
    public static final ComposableLambda lambdaNeg1974362452 = ComposableLambdaKt.composableLambdaInstance(-1974362452, false, ComposableBodies.bodyNeg1974362452);
    public static final ComposableLambda lambdaNeg921325685 = ComposableLambdaKt.composableLambdaInstance(-921325685, false, ComposableBodies.bodyNeg921325685);
    public static final ComposableLambda lambdaNeg668879130 = ComposableLambdaKt.composableLambdaInstance(-668879130, false, ComposableBodies.bodyNeg668879130);
    public static final ComposableLambda lambda1977689789 = ComposableLambdaKt.composableLambdaInstance(1977689789, false, ComposableBodies.body1977689789);
    public static final ComposableLambda lambda131711082 = ComposableLambdaKt.composableLambdaInstance(131711082, false, ComposableBodies.body131711082);
    public static final ComposableLambda lambda1184747849 = ComposableLambdaKt.composableLambdaInstance(1184747849, false, ComposableBodies.body1184747849);
    public static final ComposableLambda lambdaNeg2057182680 = ComposableLambdaKt.composableLambdaInstance(-2057182680, false, ComposableBodies.bodyNeg2057182680);
    public static final ComposableLambda lambdaNeg803780977 = ComposableLambdaKt.composableLambdaInstance(-803780977, false, ComposableBodies.bodyNeg803780977);
    /**
     * Named for its role, but wrapped the same way as the others.
     */
    public static final ComposableLambda bottomBarLambda = ComposableLambdaKt.composableLambdaInstance(-71689050, false, ComposableBodies.bottomBar);
    /**
     * The only entry whose body comes from ExtraComposableBodies.
     */
    public static final ComposableLambda lambda1240799528 = ComposableLambdaKt.composableLambdaInstance(1240799528, false, ExtraComposableBodies.body1240799528);
    public static final ComposableLambda lambdaNeg1004145913 = ComposableLambdaKt.composableLambdaInstance(-1004145913, false, ComposableBodies.bodyNeg1004145913);

    /**
     * Each getter returns its static final field, which is set once when the class loads.
     */
    public static ComposableLambda getToolbarLambda() {
        return toolbarLambda;
    }

    public static ComposableLambda getBottomBarLambda() {
        return bottomBarLambda;
    }

    public static ComposableLambda getLambda1240799528() {
        return lambda1240799528;
    }

    public static ComposableLambda getLambdaNeg1004145913() {
        return lambdaNeg1004145913;
    }

    public static ComposableLambda getLambdaNeg1974362452() {
        return lambdaNeg1974362452;
    }

    public static ComposableLambda getLambdaNeg921325685() {
        return lambdaNeg921325685;
    }

    public static ComposableLambda getLambdaNeg668879130() {
        return lambdaNeg668879130;
    }

    public static ComposableLambda getLambda1977689789() {
        return lambda1977689789;
    }

    public static ComposableLambda getLambda131711082() {
        return lambda131711082;
    }

    public static ComposableLambda getLambda1184747849() {
        return lambda1184747849;
    }

    public static ComposableLambda getLambdaNeg2057182680() {
        return lambdaNeg2057182680;
    }

    public static ComposableLambda getLambdaNeg803780977() {
        return lambdaNeg803780977;
    }
}
