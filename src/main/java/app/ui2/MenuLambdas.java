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
        tinyButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(-55907252, z2, SymbolLabelContent.slot2);
        smallButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(88502443, z2, SymbolLabelContent.slot6);
        mediumButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(1453363810, z2, SymbolLabelContent.slot4);
        largeButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(363618662, z2, SymbolLabelContent.slot5);
        outlinedButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(91182375, z2, SymbolLabelContent.slot7);
        textButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1019552100, z2, ComposableVariant.variantS);
        iconButtonSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(1292349253, z2, SymbolLabelContent.slot3);
        fabSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1830023775, z2, ComposableVariant.variantT);
    }
}
