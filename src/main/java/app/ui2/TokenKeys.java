package app.ui2;

/**
 * Holds composable lambda instances built from the shared lambda singletons.
 */
public abstract class TokenKeys {

    /**
     * Each key wraps a shared lambda singleton with false and a fixed integer; the integers are
     * given as they stand.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryKey;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryKey;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tertiaryKey;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl surfaceKey;

    static {
        ColorTokens cache = ColorTokens.PRIMARY;
        primaryKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(315377649, false, cache);
        ScreenLambdas2 identifierCache = ScreenLambdas2.SECONDARY;
        secondaryKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1084670801, false, identifierCache);
        ButtonLambdas parserIdentifierCache = ButtonLambdas.TERTIARY;
        tertiaryKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(127476419, false, parserIdentifierCache);
		ColorTokens strategyCache = ColorTokens.SURFACE;
        surfaceKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(373190971, false, strategyCache);
    }
}
