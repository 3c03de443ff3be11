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
        containerKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1202328335, false, containerState);
        ColorTokens contentState = ColorTokens.CONTENT;
        contentKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1183445613, false, contentState);
        ColorTokens hoverState = ColorTokens.HOVER;
        // This instance is built but not kept in any field.
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1956390114, false, hoverState);
        ColorTokens borderState = ColorTokens.BORDER;
        borderKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1985238513, false, borderState);
        ColorTokens accentState = ColorTokens.ACCENT;
        accentKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1332053209, false, accentState);
    }
}
