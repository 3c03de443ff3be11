package app.ui2;

/**
 * Shared composable lambdas built once at class load; each integer is the key the lambda is
 * tracked under and must stay unique and unchanged.
 */
public abstract class ComposableDefaults {

    /**
     * All lambdas are created with the second argument false.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tertiaryContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl surfaceContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl errorContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backgroundContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl outlineContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl inverseContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl disabledContent;

    static {
        final ButtonLambdas variantOne = ButtonLambdas.variantOne;
        primaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantOne, false, -2102580704);
        final ChipLambdas variantL = ChipLambdas.variantL;
        secondaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantL, false, 1721431062);
        final ChipLambdas variantK = ChipLambdas.variantK;
        tertiaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantK, false, 1435765951);
        final ButtonLambdas variantFour = ButtonLambdas.variantFour;
        surfaceContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantFour, false, 475698614);
        final ChipLambdas variantI = ChipLambdas.variantI;
        errorContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantI, false, -154397657);
        final ButtonLambdas variantTwo = ButtonLambdas.variantTwo;
        backgroundContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantTwo, false, -783256017);
        final ButtonLambdas variantThree = ButtonLambdas.variantThree;
        outlineContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantThree, false, 41602026);
        final ButtonLambdas variantZero = ButtonLambdas.variantZero;
        inverseContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantZero, false, -1899015529);
        final ChipLambdas variantJ = ChipLambdas.variantJ;
        disabledContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(variantJ, false, -767548419);
    }

}
