package app.ui2;

/**
 * Composable singletons built once at class load, keyed by fixed integers.
 */
public abstract class TextStyleTokens2 {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DisplayTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl HeadlineTextStyle;

    static {
        ComposableVariant composableVariant = ComposableVariant.variantM;
        HeadlineTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(517684182, false, composableVariant);
        PackSyncAction packSyncAction = PackSyncAction.CLEAR;
        DisplayTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-343892402, false, packSyncAction);
    }
}
