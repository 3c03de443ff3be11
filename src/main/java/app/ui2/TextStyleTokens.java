package app.ui2;

/**
 * Shared androidx.compose.runtime.internal.ComposableLambdaImpl wrappers, each with a fixed integer and the flag false.
 */
public abstract class TextStyleTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl smallStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(352620230, false, ComposableVariant.variantE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl mediumStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-857019005, false, SymbolLabelContent.slot28);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl largeStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(535375989, false, ComposableVariant.variantF);
}
