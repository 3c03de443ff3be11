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
        lambdaFirst = new androidx.compose.runtime.internal.ComposableLambdaImpl(screenLambdas2, false, 1943199748);
        ScreenLambdas2 screenLambdas22 = ScreenLambdas2.P;
        lambdaSecond = new androidx.compose.runtime.internal.ComposableLambdaImpl(screenLambdas22, false, 925513085);
        ScreenLambdas2 screenLambdas23 = ScreenLambdas2.N;
        lambdaThird = new androidx.compose.runtime.internal.ComposableLambdaImpl(screenLambdas23, false, -990171660);
    }
}
