package app.ui2;

public abstract class ToolbarLambdaHolder {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarActionLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarIconLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarTitleLambda;

    static {
        toolbarIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1072330266, false, SymbolLabelContent.slot20);
        toolbarTitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1117864905, false, ComposableVariant.variantZ);
        toolbarActionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(145723452, false, ComposableVariant.variantA);
    }
}
