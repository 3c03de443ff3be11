/*
 * Holds eight shared composable lambdas built once at class load. Six wrap SymbolLabelContent
 * slots and two wrap ComposableVariant variants, each with its own integer key and a false flag.
 */
package app.ui2;

import compose.lambdas.ComposableLambda;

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
        // Names and slot numbers do not line up: tinyButtonSpec wraps slot2 and smallButtonSpec
        // wraps slot6, so look up each field's content object directly.
        boolean z2 = false;
        tinyButtonSpec = new ComposableLambda(SymbolLabelContent.slot2, z2, -55907252);
        smallButtonSpec = new ComposableLambda(SymbolLabelContent.slot6, z2, 88502443);
        mediumButtonSpec = new ComposableLambda(SymbolLabelContent.slot4, z2, 1453363810);
        largeButtonSpec = new ComposableLambda(SymbolLabelContent.slot5, z2, 363618662);
        outlinedButtonSpec = new ComposableLambda(SymbolLabelContent.slot7, z2, 91182375);
        textButtonSpec = new ComposableLambda(ComposableVariant.variantS, z2, -1019552100);
        iconButtonSpec = new ComposableLambda(SymbolLabelContent.slot3, z2, 1292349253);
        fabSpec = new ComposableLambda(ComposableVariant.variantT, z2, -1830023775);
    }
}
