package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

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
        boolean z2 = false;
        primaryTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2115934941, z2, ButtonLambdas.variantNineteen);
        secondaryTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1250902656, z2, ButtonLambdas.variantTwenty);
        tertiaryTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1109090940, z2, ScreenContent2.SLOT_9);
        headlineStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2063597157, z2, ScreenContent2.SLOT_7);
        displayStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-941317958, z2, ScreenContent2.SLOT_8);
        titleLargeStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1360993391, z2, ScreenContent2.SLOT_5);
        titleSmallStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1266625487, z2, ScreenContent2.SLOT_4);
        labelLargeStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(457302115, z2, ButtonLambdas.variantTwentyOne);
        bodyLargeStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(662629276, z2, ScreenContent2.SLOT_13);
        bodySmallStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-196223269, z2, ButtonLambdas.variantEighteen);
        labelSmallStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1387446291, z2, ScreenContent2.SLOT_6);
        overlineStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1676228462, z2, ScreenContent2.SLOT_11);
        buttonStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1228696684, z2, ScreenContent2.SLOT_10);
        captionTextStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1135480087, z2, ScreenContent2.SLOT_3);
        codeStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(2056076843, z2, ScreenContent2.SLOT_12);
    }
}
