/*
 * Holds fifteen shared composable lambdas, each built once at class load. Each wraps a content
 * object from ButtonLambdas or ScreenContent2 with its own integer key and a false flag.
 */
package app.ui2;

import compose.lambdas.ComposableLambda;

public abstract class IconLambdas {
    public static final ComposableLambda bodyLargeStyle;
    public static final ComposableLambda bodySmallStyle;
    public static final ComposableLambda buttonStyle;
    public static final ComposableLambda captionTextStyle;
    public static final ComposableLambda codeStyle;
    public static final ComposableLambda displayStyle;
    public static final ComposableLambda headlineStyle;
    public static final ComposableLambda labelLargeStyle;
    public static final ComposableLambda labelSmallStyle;
    public static final ComposableLambda overlineStyle;
    public static final ComposableLambda primaryTextStyle;
    public static final ComposableLambda secondaryTextStyle;
    public static final ComposableLambda tertiaryTextStyle;
    public static final ComposableLambda titleLargeStyle;
    public static final ComposableLambda titleSmallStyle;

    static {
        // One false flag is shared by every wrapper. Each of the fifteen fields gets a distinct
        // content object and a distinct integer key, and none is reused.
        boolean z2 = false;
        // Field names do not follow the content slots in order. For example, primaryTextStyle
        // wraps ButtonLambdas.variantNineteen and tertiaryTextStyle wraps ScreenContent2.SLOT_9,
        // so match each field by its own line, not by position.
        primaryTextStyle = new ComposableLambda(ButtonLambdas.variantNineteen, z2, -2115934941);
        secondaryTextStyle = new ComposableLambda(ButtonLambdas.variantTwenty, z2, 1250902656);
        tertiaryTextStyle = new ComposableLambda(ScreenContent2.SLOT_9, z2, 1109090940);
        headlineStyle = new ComposableLambda(ScreenContent2.SLOT_7, z2, -2063597157);
        displayStyle = new ComposableLambda(ScreenContent2.SLOT_8, z2, -941317958);
        titleLargeStyle = new ComposableLambda(ScreenContent2.SLOT_5, z2, -1360993391);
        titleSmallStyle = new ComposableLambda(ScreenContent2.SLOT_4, z2, -1266625487);
        labelLargeStyle = new ComposableLambda(ButtonLambdas.variantTwentyOne, z2, 457302115);
        bodyLargeStyle = new ComposableLambda(ScreenContent2.SLOT_13, z2, 662629276);
        bodySmallStyle = new ComposableLambda(ButtonLambdas.variantEighteen, z2, -196223269);
        labelSmallStyle = new ComposableLambda(ScreenContent2.SLOT_6, z2, -1387446291);
        overlineStyle = new ComposableLambda(ScreenContent2.SLOT_11, z2, 1676228462);
        buttonStyle = new ComposableLambda(ScreenContent2.SLOT_10, z2, 1228696684);
        captionTextStyle = new ComposableLambda(ScreenContent2.SLOT_3, z2, -1135480087);
        codeStyle = new ComposableLambda(ScreenContent2.SLOT_12, z2, 2056076843);
    }
}
