/*
 * Holds one shared composable lambda, built once at class load from ComposableVariant.variantR.
 */
package app.ui2;

import compose.lambdas.ComposableLambda;

public abstract class AnimationLambdas {
    public static final ComposableLambda defaultSpec;

    static {
        defaultSpec = new ComposableLambda(ComposableVariant.variantR, false, 2080039937);
    }
}
