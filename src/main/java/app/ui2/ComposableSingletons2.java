package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each wrapper pairs a singleton body with a fixed key and false; these keys must stay stable for
 * the composition to keep matching its groups.
 */
public abstract class ComposableSingletons2 {

    public static final ComposableLambdaImpl wrapped0 = new ComposableLambdaImpl(-232573140, false, ScreenLambdas2.content1);
    public static final ComposableLambdaImpl wrapped1 = new ComposableLambdaImpl(-1160702839, false, SingletonLambdas.INSTANCE);
    public static final ComposableLambdaImpl wrapped2 = new ComposableLambdaImpl(1083855559, false, ScreenLambdas2.content2);
    public static final ComposableLambdaImpl wrapped3 = new ComposableLambdaImpl(-1862207241, false, ScreenLambdas2.content0);
}
