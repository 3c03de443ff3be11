package app.ui2;

/**
 * Two spring composable lambdas created once in the static block, one built from the FAST factory
 * and one from the SLOW factory.
 */
public abstract class DefaultSprings {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fastSpring;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl slowSpring;

    static {
        SpringFactory springFactory = SpringFactory.FAST;
        fastSpring = new androidx.compose.runtime.internal.ComposableLambdaImpl(1093248713, false, springFactory);
        SpringFactory springFactory2 = SpringFactory.SLOW;
        slowSpring = new androidx.compose.runtime.internal.ComposableLambdaImpl(1893801398, false, springFactory2);
    }
}
