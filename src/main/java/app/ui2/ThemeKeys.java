package app.ui2;

/**
 * Static holders for composable lambdas; each key number is fixed and must stay stable so the
 * runtime can match them across recompositions.
 */
public abstract class ThemeKeys {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variantSixteenLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1954557337, false, ButtonLambdas.variantSixteen);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl labelLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl captionLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl shapeLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonLambda;

    static {
        // The enum values are read into locals before any holder is built, so each androidx.compose.runtime.internal.ComposableLambdaImpl gets its
        // kind in this fixed order.
        TextStyleKind textStyleKind = TextStyleKind.BODY;
        TextStyleKind textStyleKind2 = TextStyleKind.TITLE;
        TextStyleKind textStyleKind3 = TextStyleKind.LABEL;
        TextStyleKind textStyleKind4 = TextStyleKind.CAPTION;
        ShapeKind shapeKind = ShapeKind.SHAPE;
        TextStyleKind textStyleKind5 = TextStyleKind.BUTTON;
        bodyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1276065401, false, textStyleKind);
        titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1733839366, false, textStyleKind2);
        labelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1753947001, false, textStyleKind3);
        captionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1053200432, false, textStyleKind4);
        shapeLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1395723737, false, shapeKind);
        buttonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1329543252, false, textStyleKind5);
    }
}
