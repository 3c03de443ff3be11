package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Singleton composable lambdas built once at class load, each with its own fixed key.
 */
public abstract class ComposableLambdaHolder2 {
    public static final ComposableLambdaImpl slot29Lambda;
    public static final ComposableLambdaImpl refreshLambda;
    public static final ComposableLambdaImpl pruneLambda;
    public static final ComposableLambdaImpl variantGLambda;
    public static final ComposableLambdaImpl timeoutLambda;
    public static final ComposableLambdaImpl retryLambda;
    public static final ComposableLambdaImpl skipLambda;
    public static final ComposableLambdaImpl variantHLambda;

    static {
        // The integer is the lambda's fixed key; keep it unique per lambda so state is not shared
        // across them.
        slot29Lambda = new ComposableLambdaImpl(-164990072, false, SymbolLabelContent.slot29);
        refreshLambda = new ComposableLambdaImpl(-584300824, false, PackSyncAction.REFRESH);
        pruneLambda = new ComposableLambdaImpl(-1989983690, false, PackSyncAction.PRUNE);
        variantGLambda = new ComposableLambdaImpl(217718014, false, ComposableVariant.variantG);
        timeoutLambda = new ComposableLambdaImpl(494062973, false, PackSyncAction.TIMEOUT);
        retryLambda = new ComposableLambdaImpl(-932169100, false, PackSyncAction.RETRY);
        skipLambda = new ComposableLambdaImpl(1647199605, false, PackSyncAction.SKIP);
        variantHLambda = new ComposableLambdaImpl(890771932, false, ComposableVariant.variantH);
    }
}
