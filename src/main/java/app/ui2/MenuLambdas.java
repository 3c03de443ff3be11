package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Button lambdas built once at class load; the numeric keys must stay stable so composition can
 * match them.
 */
public abstract class MenuLambdas {
    public static final ComposableLambda fabSpec;
    public static final ComposableLambda iconButtonSpec;
    public static final ComposableLambda largeButtonSpec;
    public static final ComposableLambda mediumButtonSpec;
    public static final ComposableLambda outlinedButtonSpec;
    public static final ComposableLambda smallButtonSpec;
    public static final ComposableLambda textButtonSpec;
    public static final ComposableLambda tinyButtonSpec;

    static {
        boolean z2 = false;
        tinyButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot2, z2, -55907252);
        smallButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot6, z2, 88502443);
        mediumButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot4, z2, 1453363810);
        largeButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot5, z2, 363618662);
        outlinedButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot7, z2, 91182375);
        textButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(ComposableVariant.variantS, z2, -1019552100);
        iconButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(SymbolLabelContent.slot3, z2, 1292349253);
        fabSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(ComposableVariant.variantT, z2, -1830023775);
    }
}
