package app.ui2;

/**
 * Holds composable singletons created once at class load; each key integer must stay stable across
 * builds.
 */
public abstract class ComposeTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ButtonTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl CaptionTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TitleTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SubtitleTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LabelTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl HintTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FooterTextStyle;

    static {
        // The order of these static assignments does not matter; each token reads only its own
        // enum constant.
        ComposableVariant composableVariant = ComposableVariant.variantK;
        ButtonTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1561758981, false, composableVariant);
        ComposableVariant composableVariant2 = ComposableVariant.variantL;
        TitleTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(2140552584, false, composableVariant2);
        PackSyncAction packSyncAction = PackSyncAction.SYNC_NOW;
        SubtitleTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1832401935, false, packSyncAction);
        PackSyncAction packSyncAction2 = PackSyncAction.SYNC_LATER;
        CaptionTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(773675462, false, packSyncAction2);
        PackSyncAction packSyncAction3 = PackSyncAction.REFRESH;
        LabelTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2049013241, false, packSyncAction3);
        PackSyncAction packSyncAction4 = PackSyncAction.CANCEL;
        HintTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-522042058, false, packSyncAction4);
        PackSyncAction packSyncAction5 = PackSyncAction.SKIP;
        FooterTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-770812819, false, packSyncAction5);
    }
}
