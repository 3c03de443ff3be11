package app.ui2;

public abstract class ComposableCache {
    /**
     * Composable lambda stored once under the fixed key -1123249679, so it is never allocated
     * again.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus1123249679 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1123249679, false, ContentLambdas.CONTENT_MINUS_1123249679);
}
