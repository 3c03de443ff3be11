/*
 * Holds four shared ComposableLambda wrappers, each built once at class load around a shared
 * Function2 instance from ScreenLambdas2 or SingletonLambdas, with false and a fixed integer key.
 */
package app.ui2;

import app.composable.ComposableLambda;

public abstract class ComposableSingletons2 {

    public static final ComposableLambda wrapped0 = new ComposableLambda(ScreenLambdas2.content1, false, -232573140);
    public static final ComposableLambda wrapped1 = new ComposableLambda(SingletonLambdas.INSTANCE, false, -1160702839);
    public static final ComposableLambda wrapped2 = new ComposableLambda(ScreenLambdas2.content2, false, 1083855559);
    public static final ComposableLambda wrapped3 = new ComposableLambda(ScreenLambdas2.content0, false, -1862207241);
}
