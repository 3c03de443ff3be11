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
        headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1231250064, false, symbolLabelContent);
        toolbarLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1660728177, false, ComposableVariant.variantY);
        dialogLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(745796663, false, SymbolLabelContent.slot19);
        listLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1457844420, false, ComposableVariant.variantW);
        emptyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-912644673, false, ComposableVariant.variantX);
        footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(55080900, false, SymbolLabelContent.slot18);
        errorLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-196502059, false, SymbolLabelContent.slot17);
    }
}
