/*
 * Holds five shared composable lambdas built once at class load. Three wrap ScreenContent2 slots
 * and two wrap ScreenVariants variants.
 */
package app.ui2;

import compose.lambdas.ComposableLambda;

public abstract class ScreenLambdas {
    public static final ComposableLambda bodyStyle;
    public static final ComposableLambda captionStyle;
    public static final ComposableLambda labelStyle;
    public static final ComposableLambda subtitleStyle;
    public static final ComposableLambda titleStyle;

    static {
        // Every wrapper gets the same false flag and a distinct integer key; only the content
        // object and the key differ between fields.
        boolean z2 = false;
        titleStyle = new ComposableLambda(ScreenContent2.SLOT_2, z2, 1515281815);
        subtitleStyle = new ComposableLambda(ScreenVariants.variantR, z2, -1322612995);
        bodyStyle = new ComposableLambda(ScreenContent2.SLOT_1, z2, -315931748);
        captionStyle = new ComposableLambda(ScreenContent2.SLOT_0, z2, -1895499870);
        labelStyle = new ComposableLambda(ScreenVariants.variantS, z2, -1603923453);
    }
}
