package app.ui2;

/**
 * Shared theme composable lambdas, created once. Each is keyed by the fixed number given to
 * androidx.compose.runtime.internal.ComposableLambdaImpl.
 */
public abstract class ThemeComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1191459093, false, PackSyncAction.HEADER);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1388395953, false, PackSyncAction.BODY);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2055151368, false, PackSyncAction.FOOTER);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dividerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-534848527, false, ButtonTextContent2.VARIANT_2);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1738303615, false, ButtonTextContent2.VARIANT_1);
}
