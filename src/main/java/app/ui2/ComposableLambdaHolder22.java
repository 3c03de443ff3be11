package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Further singleton composable lambdas, each with a fixed key.
 */
public abstract class ComposableLambdaHolder22 {
    public static final ComposableLambdaImpl updateLambda;
    public static final ComposableLambdaImpl variantILambda;
    public static final ComposableLambdaImpl variantJLambda;

    static {
        updateLambda = new ComposableLambdaImpl(229976839, false, PackSyncAction.UPDATE);
        variantILambda = new ComposableLambdaImpl(269553842, false, ComposableVariant.variantI);
        variantJLambda = new ComposableLambdaImpl(581723421, false, ComposableVariant.variantJ);
    }
}
