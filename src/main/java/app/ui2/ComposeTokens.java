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
        ButtonTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(composableVariant, false, 1561758981);
        ComposableVariant composableVariant2 = ComposableVariant.variantL;
        TitleTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(composableVariant2, false, 2140552584);
        PackSyncAction packSyncAction = PackSyncAction.SYNC_NOW;
        SubtitleTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(packSyncAction, false, 1832401935);
        PackSyncAction packSyncAction2 = PackSyncAction.SYNC_LATER;
        CaptionTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(packSyncAction2, false, 773675462);
        PackSyncAction packSyncAction3 = PackSyncAction.REFRESH;
        LabelTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(packSyncAction3, false, -2049013241);
        PackSyncAction packSyncAction4 = PackSyncAction.CANCEL;
        HintTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(packSyncAction4, false, -522042058);
        PackSyncAction packSyncAction5 = PackSyncAction.SKIP;
        FooterTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(packSyncAction5, false, -770812819);
    }
}
