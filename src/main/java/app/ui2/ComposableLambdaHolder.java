package app.ui2;

/**
 * Static holders built once at class load; each pairs a content body with a fixed key, so the keys
 * must stay stable and distinct.
 */
public abstract class ComposableLambdaHolder {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl errorLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl listLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarLambda;

    static {
        SymbolLabelContent symbolLabelContent = SymbolLabelContent.slot16;
        // The false argument and the numeric key are passed unchanged to androidx.compose.runtime.internal.ComposableLambdaImpl.
        headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(symbolLabelContent, false, -1231250064);
        toolbarLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(ComposableVariant.variantY, false, 1660728177);
        dialogLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot19, false, 745796663);
        listLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(ComposableVariant.variantW, false, -1457844420);
        emptyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(ComposableVariant.variantX, false, -912644673);
        footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot18, false, 55080900);
        errorLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot17, false, -196502059);
    }
}
