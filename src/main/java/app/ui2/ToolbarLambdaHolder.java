/*
 * Holds three shared p0.d_2 instances, created once at class initialization from
 * SymbolLabelContent or ComposableVariant content objects. Each has false and its own fixed
 * integer.
 */
package app.ui2;

public abstract class ToolbarLambdaHolder {

    public static final p0.d_2 toolbarActionLambda;

    public static final p0.d_2 toolbarIconLambda;

    public static final p0.d_2 toolbarTitleLambda;

    static {
        toolbarIconLambda = new p0.d_2(SymbolLabelContent.slot20, false, 1072330266);
        toolbarTitleLambda = new p0.d_2(ComposableVariant.variantZ, false, 1117864905);
        toolbarActionLambda = new p0.d_2(ComposableVariant.variantA, false, 145723452);
    }
}
