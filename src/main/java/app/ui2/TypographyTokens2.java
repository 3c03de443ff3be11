/*
 * Holds ten shared p0.d_2 constants. Each is built once in the static initializer from a
 * ComposableVariant or PackSyncAction constant, the value false and a fixed int, and every reader
 * shares these same instances.
 */
package app.ui2;

/**
 * Abstract and made only of static members, so it is reached through its fields rather than
 * through instances.
 */
public abstract class TypographyTokens2 {
    public static final p0.d_2 Body1TextStyle;
    public static final p0.d_2 Body2TextStyle;
    public static final p0.d_2 Caption1TextStyle;
    public static final p0.d_2 Caption2TextStyle;
    public static final p0.d_2 Headline1TextStyle;
    public static final p0.d_2 Headline2TextStyle;
    public static final p0.d_2 OverlineTextStyle;
    public static final p0.d_2 Title1TextStyle;
    public static final p0.d_2 Title2TextStyle;
    public static final p0.d_2 Title3TextStyle;

    static {
        // Reading these enum constants loads ComposableVariant and PackSyncAction while this class
        // initializes. Each final field is assigned exactly once here: four from ComposableVariant
        // and six from PackSyncAction.
        ComposableVariant composableVariant = ComposableVariant.variantN;
        Title1TextStyle = new p0.d_2(composableVariant, false, -1486714003);
        ComposableVariant composableVariant2 = ComposableVariant.variantPP;
        Title2TextStyle = new p0.d_2(composableVariant2, false, -941514256);
        PackSyncAction packSyncAction = PackSyncAction.PAUSE;
        Title3TextStyle = new p0.d_2(packSyncAction, false, -155521932);
        PackSyncAction packSyncAction2 = PackSyncAction.RESUME;
        Headline1TextStyle = new p0.d_2(packSyncAction2, false, 26211317);
        PackSyncAction packSyncAction3 = PackSyncAction.FORCE;
        Headline2TextStyle = new p0.d_2(packSyncAction3, false, 207944566);
        PackSyncAction packSyncAction4 = PackSyncAction.START;
        Body1TextStyle = new p0.d_2(packSyncAction4, false, -1041393280);
        ComposableVariant composableVariant3 = ComposableVariant.variantQQ;
        Body2TextStyle = new p0.d_2(composableVariant3, false, 485317004);
        PackSyncAction packSyncAction5 = PackSyncAction.STOP;
        Caption1TextStyle = new p0.d_2(packSyncAction5, false, 720774611);
        PackSyncAction packSyncAction6 = PackSyncAction.RESTART;
        Caption2TextStyle = new p0.d_2(packSyncAction6, false, 1595345674);
        ComposableVariant composableVariant4 = ComposableVariant.variantO;
        OverlineTextStyle = new p0.d_2(composableVariant4, false, -472447752);
    }
}
