package app.ui2;

/**
 * Shared composable lambdas, created once. Each number is the fixed key that androidx.compose.runtime.internal.ComposableLambdaImpl is given for
 * its lambda.
 */
public abstract class ComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl accentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(285642378, false, ButtonTextContent2.VARIANT_0);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(296683452, false, PackSyncAction.TITLE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-484759949, false, PackSyncAction.SUBTITLE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-406751890, false, UpdateFlagContinuation.ICON);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl trailingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-570856466, false, UpdateFlagContinuation.TRAILING);
}
