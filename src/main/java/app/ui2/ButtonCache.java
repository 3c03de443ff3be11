package app.ui2;

/**
 * Composable lambdas built once under fixed keys so recompositions reuse the same instances.
 */
public abstract class ButtonCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda886445471;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus1601011380;

    static {
        SectionLambdas sectionLambdas = SectionLambdas.CONTENT_886445471;
        lambda886445471 = new androidx.compose.runtime.internal.ComposableLambdaImpl(886445471, false, sectionLambdas);
        lambdaMinus1601011380 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1601011380, false, SectionLambdas.CONTENT_MINUS_1601011380);
    }
}
