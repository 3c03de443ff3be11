/*
 * Builds four shared p0.d_2 instances once, at class initialization, from ColorTokens,
 * ScreenLambdas2 and ButtonLambdas values, each with false and a fixed int.
 */
package app.ui2;

/**
 * Holds composable lambda instances built from the shared lambda singletons.
 */
public abstract class TokenKeys {

    /**
     * Assigned only in the static block, so every reader gets the same instance.
     */
    public static final p0.d_2 primaryKey;
    public static final p0.d_2 secondaryKey;
    public static final p0.d_2 tertiaryKey;
    public static final p0.d_2 surfaceKey;

    static {
        ColorTokens cache = ColorTokens.PRIMARY;
        primaryKey = new p0.d_2(cache, false, 315377649);
        ScreenLambdas2 identifierCache = ScreenLambdas2.SECONDARY;
        secondaryKey = new p0.d_2(identifierCache, false, 1084670801);
        ButtonLambdas parserIdentifierCache = ButtonLambdas.TERTIARY;
        tertiaryKey = new p0.d_2(parserIdentifierCache, false, 127476419);
		ColorTokens strategyCache = ColorTokens.SURFACE;
        surfaceKey = new p0.d_2(strategyCache, false, 373190971);
    }
}
