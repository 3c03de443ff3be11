/*
 * Holds four shared composable lambdas built at class load. Two wrap ComposableVariant variants P
 * and Q and two wrap SymbolLabelContent slots 0 and 1, each with its own integer key and a false
 * flag.
 */
package app.ui2;

import compose.lambdas.ComposableLambda;

public abstract class ThemeLambdas {
    public static final ComposableLambda emptyStateSpec;
    public static final ComposableLambda errorStateSpec;
    public static final ComposableLambda loadingStateSpec;
    public static final ComposableLambda retryStateSpec;

    static {
        Object obj = ComposableVariant.variantP;
        boolean z2 = false;
        emptyStateSpec = new ComposableLambda(obj, z2, -1918870068);
        errorStateSpec = new ComposableLambda(ComposableVariant.variantQ, z2, 186933711);
        loadingStateSpec = new ComposableLambda(SymbolLabelContent.slot0, z2, 1337753171);
        retryStateSpec = new ComposableLambda(SymbolLabelContent.slot1, z2, 2039687764);
    }
}
