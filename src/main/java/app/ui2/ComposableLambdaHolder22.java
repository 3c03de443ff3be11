/*
 * Holds three shared ComposableLambda instances, built once at class initialization, each with its
 * own fixed key. One wraps PackSyncAction.UPDATE and two wrap ComposableVariant content.
 */
package app.ui2;

import lambdas.ComposableLambda;

public abstract class ComposableLambdaHolder22 {
    public static final ComposableLambda updateLambda;
    public static final ComposableLambda variantILambda;
    public static final ComposableLambda variantJLambda;

    static {
        updateLambda = new ComposableLambda(PackSyncAction.UPDATE, false, 229976839);
        variantILambda = new ComposableLambda(ComposableVariant.variantI, false, 269553842);
        variantJLambda = new ComposableLambda(ComposableVariant.variantJ, false, 581723421);
    }
}
