package app.ui2;

/**
 * Composable singletons created once at class load. Each integer key identifies its group and must
 * not change or collide with another key, or stored composition state is lost.
 */
public abstract class TypographyTokens2 {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Body1TextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Body2TextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Caption1TextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Caption2TextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Headline1TextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Headline2TextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl OverlineTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Title1TextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Title2TextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Title3TextStyle;

    static {
        // Each token is built from one enum constant; assignment order has no effect on the
        // values.
        ComposableVariant composableVariant = ComposableVariant.variantN;
        Title1TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1486714003, false, composableVariant);
        ComposableVariant composableVariant2 = ComposableVariant.variantPP;
        Title2TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-941514256, false, composableVariant2);
        PackSyncAction packSyncAction = PackSyncAction.PAUSE;
        Title3TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-155521932, false, packSyncAction);
        PackSyncAction packSyncAction2 = PackSyncAction.RESUME;
        Headline1TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(26211317, false, packSyncAction2);
        PackSyncAction packSyncAction3 = PackSyncAction.FORCE;
        Headline2TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(207944566, false, packSyncAction3);
        PackSyncAction packSyncAction4 = PackSyncAction.START;
        Body1TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1041393280, false, packSyncAction4);
        ComposableVariant composableVariant3 = ComposableVariant.variantQQ;
        Body2TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(485317004, false, composableVariant3);
        PackSyncAction packSyncAction5 = PackSyncAction.STOP;
        Caption1TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(720774611, false, packSyncAction5);
        PackSyncAction packSyncAction6 = PackSyncAction.RESTART;
        Caption2TextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1595345674, false, packSyncAction6);
        ComposableVariant composableVariant4 = ComposableVariant.variantO;
        OverlineTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-472447752, false, composableVariant4);
    }
}
