package app.ui2;

public abstract class TypographyTokens4 {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headlineStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl labelStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl captionStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl overlineStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonStyle;

    static {
        final ChipLambdas variantM = ChipLambdas.variantM;
        headlineStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1965557268, false, variantM);

        final ButtonLambdas variantSix = ButtonLambdas.variantSix;
        titleStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-490218657, false, variantSix);

        final ButtonLambdas variantSeven = ButtonLambdas.variantSeven;
        bodyStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1036796694, false, variantSeven);

        final ButtonLambdas variantFive = ButtonLambdas.variantFive;
        labelStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1837946572, false, variantFive);

        final ChipLambdas variantQ = ChipLambdas.variantQ;
        captionStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1687030398, false, variantQ);

        final ChipLambdas variantP = ChipLambdas.variantP;
        overlineStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1247283495, false, variantP);

        final ChipLambdas variantN = ChipLambdas.variantN;
        subtitleStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-295746067, false, variantN);

        final ChipLambdas variantO = ChipLambdas.variantO;
        buttonStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-965863786, false, variantO);
    }

}
