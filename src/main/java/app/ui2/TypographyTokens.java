/*
 * Holds seven shared p0.d_2 instances created once when the class loads. Each is built from a
 * ComposableVariant or SymbolLabelContent value, the flag false and a fixed int. The class is
 * abstract and has only these static fields.
 */
package app.ui2;

public abstract class TypographyTokens {
    public static final p0.d_2 bodyStyle = new p0.d_2(ComposableVariant.variantD, false, 428442280);
    public static final p0.d_2 titleStyle = new p0.d_2(SymbolLabelContent.slot26, false, 527485455);
    public static final p0.d_2 labelStyle = new p0.d_2(SymbolLabelContent.slot24, false, 1229770202);
    public static final p0.d_2 subtitleStyle = new p0.d_2(SymbolLabelContent.slot23, false, 1193975123);
    public static final p0.d_2 captionStyle = new p0.d_2(SymbolLabelContent.slot25, false, 1285385596);
    public static final p0.d_2 headlineStyle = new p0.d_2(SymbolLabelContent.slot27, false, 788630655);
    public static final p0.d_2 overlineStyle = new p0.d_2(ComposableVariant.variantC, false, -326926107);
}
