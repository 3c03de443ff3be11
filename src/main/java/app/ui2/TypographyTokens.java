package app.ui2;

/**
 * Holds shared androidx.compose.runtime.internal.ComposableLambdaImpl wrappers. Each one pairs a content lambda with a fixed integer and the flag
 * false.
 */
public abstract class TypographyTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(428442280, false, ComposableVariant.variantD);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(527485455, false, SymbolLabelContent.slot26);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl labelStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1229770202, false, SymbolLabelContent.slot24);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1193975123, false, SymbolLabelContent.slot23);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl captionStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1285385596, false, SymbolLabelContent.slot25);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headlineStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(788630655, false, SymbolLabelContent.slot27);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl overlineStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-326926107, false, ComposableVariant.variantC);
}
