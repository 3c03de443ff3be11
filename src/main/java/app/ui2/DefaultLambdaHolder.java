package app.ui2;

public abstract class DefaultLambdaHolder {
    /**
     * Default instance wrapping ButtonLambdas.variantFourteen under fixed key -119924309.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-119924309, false, ButtonLambdas.variantFourteen);
}
