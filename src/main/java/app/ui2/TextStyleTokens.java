/*
 * Holds three shared p0.d_2 instances, each built once at class load from a ComposableVariant or
 * SymbolLabelContent value, false and a fixed int.
 */
package app.ui2;

public abstract class TextStyleTokens {
    public static final p0.d_2 smallStyle = new p0.d_2(ComposableVariant.variantE, false, 352620230);
    public static final p0.d_2 mediumStyle = new p0.d_2(SymbolLabelContent.slot28, false, -857019005);
    public static final p0.d_2 largeStyle = new p0.d_2(ComposableVariant.variantF, false, 535375989);
}
