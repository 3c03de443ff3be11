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
        primaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2102580704, false, variantOne);
        final ChipLambdas variantL = ChipLambdas.variantL;
        secondaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1721431062, false, variantL);
        final ChipLambdas variantK = ChipLambdas.variantK;
        tertiaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1435765951, false, variantK);
        final ButtonLambdas variantFour = ButtonLambdas.variantFour;
        surfaceContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(475698614, false, variantFour);
        final ChipLambdas variantI = ChipLambdas.variantI;
        errorContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-154397657, false, variantI);
        final ButtonLambdas variantTwo = ButtonLambdas.variantTwo;
        backgroundContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-783256017, false, variantTwo);
        final ButtonLambdas variantThree = ButtonLambdas.variantThree;
        outlineContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(41602026, false, variantThree);
        final ButtonLambdas variantZero = ButtonLambdas.variantZero;
        inverseContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1899015529, false, variantZero);
        final ChipLambdas variantJ = ChipLambdas.variantJ;
        disabledContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-767548419, false, variantJ);
    }

}
