/*
 * Holds two shared p0.d_2 constants, each built once at class initialization from an enum
 * constant, the value false and a fixed int.
 */
package app.ui2;

public abstract class TextStyleTokens2 {
    public static final p0.d_2 DisplayTextStyle;
    public static final p0.d_2 HeadlineTextStyle;

    static {
        ComposableVariant composableVariant = ComposableVariant.variantM;
        HeadlineTextStyle = new p0.d_2(composableVariant, false, 517684182);
        PackSyncAction packSyncAction = PackSyncAction.CLEAR;
        DisplayTextStyle = new p0.d_2(packSyncAction, false, -343892402);
    }
}
