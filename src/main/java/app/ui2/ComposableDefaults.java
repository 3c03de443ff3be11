/*
 * Holds nine shared p0.d_2 instances, each built once in the static initializer. Each one wraps a
 * ButtonLambdas or ChipLambdas variant together with false and its own fixed integer, so every
 * read of a field returns the same object.
 */
package app.ui2;

public abstract class ComposableDefaults {

    /**
     * The field names are only labels. What each field holds is set by the initializer below; for
     * example, primaryContent wraps ButtonLambdas.variantOne.
     */
    public static final p0.d_2 primaryContent;
    public static final p0.d_2 secondaryContent;
    public static final p0.d_2 tertiaryContent;

    public static final p0.d_2 surfaceContent;
    public static final p0.d_2 errorContent;
    public static final p0.d_2 backgroundContent;
    public static final p0.d_2 outlineContent;
    public static final p0.d_2 inverseContent;

    public static final p0.d_2 disabledContent;

    static {
        // Reading these static fields triggers initialization of ButtonLambdas and ChipLambdas
        // before any field here is assigned. Each entry has a distinct integer next to its
        // variant.
        final ButtonLambdas variantOne = ButtonLambdas.variantOne;
        primaryContent = new p0.d_2(variantOne, false, -2102580704);
        final ChipLambdas variantL = ChipLambdas.variantL;
        secondaryContent = new p0.d_2(variantL, false, 1721431062);
        final ChipLambdas variantK = ChipLambdas.variantK;
        tertiaryContent = new p0.d_2(variantK, false, 1435765951);
        final ButtonLambdas variantFour = ButtonLambdas.variantFour;
        surfaceContent = new p0.d_2(variantFour, false, 475698614);
        final ChipLambdas variantI = ChipLambdas.variantI;
        errorContent = new p0.d_2(variantI, false, -154397657);
        final ButtonLambdas variantTwo = ButtonLambdas.variantTwo;
        backgroundContent = new p0.d_2(variantTwo, false, -783256017);
        final ButtonLambdas variantThree = ButtonLambdas.variantThree;
        outlineContent = new p0.d_2(variantThree, false, 41602026);
        final ButtonLambdas variantZero = ButtonLambdas.variantZero;
        inverseContent = new p0.d_2(variantZero, false, -1899015529);
        final ChipLambdas variantJ = ChipLambdas.variantJ;
        disabledContent = new p0.d_2(variantJ, false, -767548419);
    }

}
