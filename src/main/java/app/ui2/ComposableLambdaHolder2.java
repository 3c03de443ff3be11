/*
 * Holds eight shared ComposableLambda instances, each wrapping a fixed content object with its own
 * integer key and a false flag. They are built once in the static initializer when the class is
 * first used, so every reader of a field gets the same instance.
 */
package app.ui2;

import lambdas.ComposableLambda;

public abstract class ComposableLambdaHolder2 {
    public static final ComposableLambda slot29Lambda;
    public static final ComposableLambda refreshLambda;
    public static final ComposableLambda pruneLambda;
    public static final ComposableLambda variantGLambda;
    public static final ComposableLambda timeoutLambda;
    public static final ComposableLambda retryLambda;
    public static final ComposableLambda skipLambda;
    public static final ComposableLambda variantHLambda;

    static {
        // Five of the eight wrap PackSyncAction constants, and the other three wrap other content
        // objects.
        slot29Lambda = new ComposableLambda(SymbolLabelContent.slot29, false, -164990072);
        refreshLambda = new ComposableLambda(PackSyncAction.REFRESH, false, -584300824);
        pruneLambda = new ComposableLambda(PackSyncAction.PRUNE, false, -1989983690);
        variantGLambda = new ComposableLambda(ComposableVariant.variantG, false, 217718014);
        timeoutLambda = new ComposableLambda(PackSyncAction.TIMEOUT, false, 494062973);
        retryLambda = new ComposableLambda(PackSyncAction.RETRY, false, -932169100);
        skipLambda = new ComposableLambda(PackSyncAction.SKIP, false, 1647199605);
        variantHLambda = new ComposableLambda(ComposableVariant.variantH, false, 890771932);
    }
}
