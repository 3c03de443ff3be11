/*
 * Holds three shared p0.d_2 instances, created once at class initialization from
 * SymbolLabelContent or ComposableVariant content objects. Each has false and its own fixed
 * integer.
 */
package app.ui2;

public abstract class PreferenceLambdaHolder {

    public static final p0.d_2 prefHeaderLambda;

    public static final p0.d_2 prefSummaryLambda;

    public static final p0.d_2 prefSwitchLambda;

    static {
        prefHeaderLambda = new p0.d_2(SymbolLabelContent.slot22, false, 1499622267);
        prefSwitchLambda = new p0.d_2(ComposableVariant.variantB, false, 210612732);
        prefSummaryLambda = new p0.d_2(SymbolLabelContent.slot21, false, -506615042);
    }
}
