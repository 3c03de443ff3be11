/*
 * Holds seven p0.d_2 instances created once when the class initialises, each from one value, false
 * and its own fixed int key; one value is ButtonLambdas.variantSixteen and the other six are
 * TextStyleKind or ShapeKind constants read in the static block.
 */
package app.ui2;

public abstract class ThemeKeys {

    public static final p0.d_2 variantSixteenLambda = new p0.d_2(ButtonLambdas.variantSixteen, false, 1954557337);

    public static final p0.d_2 bodyLambda;

    public static final p0.d_2 titleLambda;

    public static final p0.d_2 labelLambda;

    public static final p0.d_2 captionLambda;

    public static final p0.d_2 shapeLambda;

    public static final p0.d_2 buttonLambda;

    static {
        TextStyleKind textStyleKind = TextStyleKind.BODY;
        TextStyleKind textStyleKind2 = TextStyleKind.TITLE;
        TextStyleKind textStyleKind3 = TextStyleKind.LABEL;
        TextStyleKind textStyleKind4 = TextStyleKind.CAPTION;
        ShapeKind shapeKind = ShapeKind.SHAPE;
        TextStyleKind textStyleKind5 = TextStyleKind.BUTTON;
        // No two of the seven keys are equal, and every instance passes false as its middle
        // argument.
        bodyLambda = new p0.d_2(textStyleKind, false, 1276065401);
        titleLambda = new p0.d_2(textStyleKind2, false, -1733839366);
        labelLambda = new p0.d_2(textStyleKind3, false, -1753947001);
        captionLambda = new p0.d_2(textStyleKind4, false, 1053200432);
        shapeLambda = new p0.d_2(shapeKind, false, 1395723737);
        buttonLambda = new p0.d_2(textStyleKind5, false, -1329543252);
    }
}
