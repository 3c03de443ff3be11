/*
 * Holds seven shared p0.d_2 constants. Each is built once in the static initializer from a
 * ComposableVariant or PackSyncAction constant, the value false and a fixed int.
 */
package app.ui2;

/**
 * Abstract and made only of static members, so it is used through its fields and never
 * instantiated directly.
 */
public abstract class ComposeTokens {
    public static final p0.d_2 ButtonTextStyle;
    public static final p0.d_2 CaptionTextStyle;
    public static final p0.d_2 TitleTextStyle;
    public static final p0.d_2 SubtitleTextStyle;
    public static final p0.d_2 LabelTextStyle;
    public static final p0.d_2 HintTextStyle;
    public static final p0.d_2 FooterTextStyle;

    static {
        // Running this block loads ComposableVariant and PackSyncAction, because their constants
        // are read: two from ComposableVariant and five from PackSyncAction. Every field is
        // assigned here exactly once, and later reads share the same instances.
        ComposableVariant composableVariant = ComposableVariant.variantK;
        ButtonTextStyle = new p0.d_2(composableVariant, false, 1561758981);
        ComposableVariant composableVariant2 = ComposableVariant.variantL;
        TitleTextStyle = new p0.d_2(composableVariant2, false, 2140552584);
        PackSyncAction packSyncAction = PackSyncAction.SYNC_NOW;
        SubtitleTextStyle = new p0.d_2(packSyncAction, false, 1832401935);
        PackSyncAction packSyncAction2 = PackSyncAction.SYNC_LATER;
        CaptionTextStyle = new p0.d_2(packSyncAction2, false, 773675462);
        PackSyncAction packSyncAction3 = PackSyncAction.REFRESH;
        LabelTextStyle = new p0.d_2(packSyncAction3, false, -2049013241);
        PackSyncAction packSyncAction4 = PackSyncAction.CANCEL;
        HintTextStyle = new p0.d_2(packSyncAction4, false, -522042058);
        PackSyncAction packSyncAction5 = PackSyncAction.SKIP;
        FooterTextStyle = new p0.d_2(packSyncAction5, false, -770812819);
    }
}
