package app.ui2;

/**
 * Holds three composable lambdas built once when the class loads, each wrapping a ScreenLambdas2
 * value with its own fixed key.
 */
public abstract class ComposableLambdaCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaFirst;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaSecond;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaThird;

    static {
        ScreenLambdas2 screenLambdas2 = ScreenLambdas2.O;
        lambdaFirst = new androidx.compose.runtime.internal.ComposableLambdaImpl(1943199748, false, screenLambdas2);
        ScreenLambdas2 screenLambdas22 = ScreenLambdas2.P;
        lambdaSecond = new androidx.compose.runtime.internal.ComposableLambdaImpl(925513085, false, screenLambdas22);
        ScreenLambdas2 screenLambdas23 = ScreenLambdas2.N;
        lambdaThird = new androidx.compose.runtime.internal.ComposableLambdaImpl(-990171660, false, screenLambdas23);
    }
}
