/*
 * Holds three shared p0.d_2 instances, created once during static initialization, each wrapping a
 * different ScreenLambdas2 constant together with false and its own fixed int.
 */
package app.ui2;

public abstract class ComposableLambdaCache {
    public static final p0.d_2 lambdaFirst;
    public static final p0.d_2 lambdaSecond;
    public static final p0.d_2 lambdaThird;

    static {
        ScreenLambdas2 screenLambdas2 = ScreenLambdas2.O;
        lambdaFirst = new p0.d_2(screenLambdas2, false, 1943199748);
        ScreenLambdas2 screenLambdas22 = ScreenLambdas2.P;
        lambdaSecond = new p0.d_2(screenLambdas22, false, 925513085);
        ScreenLambdas2 screenLambdas23 = ScreenLambdas2.N;
        lambdaThird = new p0.d_2(screenLambdas23, false, -990171660);
    }
}
