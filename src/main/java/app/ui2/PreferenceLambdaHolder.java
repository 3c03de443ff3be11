package app.ui2;

/**
 * Preference content holders, each tied to a fixed key that must not change across builds.
 */
public abstract class PreferenceLambdaHolder {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl prefHeaderLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl prefSummaryLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl prefSwitchLambda;

    static {
        prefHeaderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1499622267, false, SymbolLabelContent.slot22);
        prefSwitchLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(210612732, false, ComposableVariant.variantB);
        prefSummaryLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-506615042, false, SymbolLabelContent.slot21);
    }
}
