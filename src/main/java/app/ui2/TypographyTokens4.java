/*
 * Holds eight shared p0.d_2 wrappers, each created once in the static initializer. Each pairs one
 * ButtonLambdas or ChipLambdas variant with false and its own fixed integer, so every read of a
 * field returns the same instance.
 */
package app.ui2;

public abstract class TypographyTokens4 {

    /**
     * The field names are only labels: each field holds whatever variant the initializer gives it,
     * for example ChipLambdas.variantM for headlineStyle.
     */
    public static final p0.d_2 headlineStyle;
    public static final p0.d_2 titleStyle;
    public static final p0.d_2 bodyStyle;
    public static final p0.d_2 labelStyle;
    public static final p0.d_2 captionStyle;
    public static final p0.d_2 overlineStyle;
    public static final p0.d_2 subtitleStyle;
    public static final p0.d_2 buttonStyle;

    static {
        // Reading these statics initializes ChipLambdas and ButtonLambdas before any field here is
        // assigned. Each entry has its own integer.
        final ChipLambdas variantM = ChipLambdas.variantM;
        headlineStyle = new p0.d_2(variantM, false, -1965557268);

        final ButtonLambdas variantSix = ButtonLambdas.variantSix;
        titleStyle = new p0.d_2(variantSix, false, -490218657);

        final ButtonLambdas variantSeven = ButtonLambdas.variantSeven;
        bodyStyle = new p0.d_2(variantSeven, false, 1036796694);

        final ButtonLambdas variantFive = ButtonLambdas.variantFive;
        labelStyle = new p0.d_2(variantFive, false, -1837946572);

        final ChipLambdas variantQ = ChipLambdas.variantQ;
        captionStyle = new p0.d_2(variantQ, false, 1687030398);

        final ChipLambdas variantP = ChipLambdas.variantP;
        overlineStyle = new p0.d_2(variantP, false, 1247283495);

        final ChipLambdas variantN = ChipLambdas.variantN;
        subtitleStyle = new p0.d_2(variantN, false, -295746067);

        final ChipLambdas variantO = ChipLambdas.variantO;
        buttonStyle = new p0.d_2(variantO, false, -965863786);
    }

}
