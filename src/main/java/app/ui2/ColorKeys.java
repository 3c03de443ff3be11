package app.ui2;

/**
 * Holds composable lambda instances built from the color token lambdas.
 */
public abstract class ColorKeys {

    /**
     * The keys are built in a fixed order from color token lambdas, each with false and its own
     * integer.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl containerKey;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentKey;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl borderKey;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl accentKey;

    static {
        ColorTokens containerState = ColorTokens.CONTAINER;
        containerKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(containerState, false, 1202328335);
        ColorTokens contentState = ColorTokens.CONTENT;
        contentKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(contentState, false, 1183445613);
        ColorTokens hoverState = ColorTokens.HOVER;
        // This instance is built but not kept in any field.
        new androidx.compose.runtime.internal.ComposableLambdaImpl(hoverState, false, 1956390114);
        ColorTokens borderState = ColorTokens.BORDER;
        borderKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(borderState, false, -1985238513);
        ColorTokens accentState = ColorTokens.ACCENT;
        accentKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(accentState, false, -1332053209);
    }
}
