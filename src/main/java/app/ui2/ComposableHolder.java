package app.ui2;

/**
 * Shared composable lambdas, created once. Each number is the fixed key that androidx.compose.runtime.internal.ComposableLambdaImpl is given for
 * its lambda.
 */
public abstract class ComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl accentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(ButtonTextContent2.VARIANT_0, false, 285642378);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(PackSyncAction.TITLE, false, 296683452);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(PackSyncAction.SUBTITLE, false, -484759949);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(UpdateFlagContinuation.ICON, false, -406751890);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl trailingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(UpdateFlagContinuation.TRAILING, false, -570856466);
}
