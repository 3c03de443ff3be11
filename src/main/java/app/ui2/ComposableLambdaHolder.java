/*
 * Holds seven shared p0.d_2 instances built once when the class is initialized. Each pairs a
 * content object from SymbolLabelContent or ComposableVariant with false and its own fixed
 * integer.
 */
package app.ui2;

public abstract class ComposableLambdaHolder {

    public static final p0.d_2 dialogLambda;

    public static final p0.d_2 emptyLambda;

    public static final p0.d_2 errorLambda;

    public static final p0.d_2 footerLambda;

    public static final p0.d_2 headerLambda;

    public static final p0.d_2 listLambda;

    public static final p0.d_2 toolbarLambda;

    static {
        // This local feeds only headerLambda. The other fields take their content objects
        // directly.
        SymbolLabelContent symbolLabelContent = SymbolLabelContent.slot16;
        headerLambda = new p0.d_2(symbolLabelContent, false, -1231250064);
        toolbarLambda = new p0.d_2(ComposableVariant.variantY, false, 1660728177);
        dialogLambda = new p0.d_2(SymbolLabelContent.slot19, false, 745796663);
        listLambda = new p0.d_2(ComposableVariant.variantW, false, -1457844420);
        emptyLambda = new p0.d_2(ComposableVariant.variantX, false, -912644673);
        footerLambda = new p0.d_2(SymbolLabelContent.slot18, false, 55080900);
        errorLambda = new p0.d_2(SymbolLabelContent.slot17, false, -196502059);
    }
}
