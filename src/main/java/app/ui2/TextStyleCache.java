package app.ui2;

/**
 * Cache of composable lambdas, each created once in the static block.
 */
public abstract class TextStyleCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1469581351;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus1228333389;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus1106464906;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus1177674966;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus26179795;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus1505962830;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus213212427;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus314408327;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda116508474;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda547425275;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1508962459;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda961872463;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus1923003182;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus63211661;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda727879414;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus26013782;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3297901;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda835190724;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1718471240;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus786325542;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMinus1552827567;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1741083858;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1787677370;

    static {
        ContentLambdas contentLambdas = ContentLambdas.CONTENT_1469581351;
        lambda1469581351 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1469581351, false, contentLambdas);
        ContentLambdas contentLambdas2 = ContentLambdas.CONTENT_MINUS_1228333389;
        lambdaMinus1228333389 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1228333389, false, contentLambdas2);
        ContentLambdas contentLambdas3 = ContentLambdas.CONTENT_MINUS_1106464906;
        lambdaMinus1106464906 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1106464906, false, contentLambdas3);
        ContentLambdas contentLambdas4 = ContentLambdas.CONTENT_MINUS_1177674966;
        lambdaMinus1177674966 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1177674966, false, contentLambdas4);
        ContentLambdas contentLambdas5 = ContentLambdas.CONTENT_MINUS_26179795;
        lambdaMinus26179795 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-26179795, false, contentLambdas5);
        // These three entries come from SectionLambdas while the others come from ContentLambdas,
        // so the enum must match the key.
        SectionLambdas sectionLambdas = SectionLambdas.CONTENT_MINUS_1505962830;
        lambdaMinus1505962830 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1505962830, false, sectionLambdas);
        SectionLambdas sectionLambdas2 = SectionLambdas.CONTENT_MINUS_213212427;
        lambdaMinus213212427 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-213212427, false, sectionLambdas2);
        lambdaMinus314408327 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-314408327, false, ContentLambdas.CONTENT_MINUS_314408327);
        ContentLambdas contentLambdas6 = ContentLambdas.CONTENT_116508474;
        lambda116508474 = new androidx.compose.runtime.internal.ComposableLambdaImpl(116508474, false, contentLambdas6);
        ContentLambdas contentLambdas7 = ContentLambdas.CONTENT_547425275;
        lambda547425275 = new androidx.compose.runtime.internal.ComposableLambdaImpl(547425275, false, contentLambdas7);
        ContentLambdas contentLambdas8 = ContentLambdas.CONTENT_1508962459;
        lambda1508962459 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1508962459, false, contentLambdas8);
        ContentLambdas contentLambdas9 = ContentLambdas.CONTENT_961872463;
        lambda961872463 = new androidx.compose.runtime.internal.ComposableLambdaImpl(961872463, false, contentLambdas9);
        ContentLambdas contentLambdas10 = ContentLambdas.CONTENT_MINUS_1923003182;
        lambdaMinus1923003182 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1923003182, false, contentLambdas10);
        ContentLambdas contentLambdas11 = ContentLambdas.CONTENT_MINUS_63211661;
        lambdaMinus63211661 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-63211661, false, contentLambdas11);
        ContentLambdas contentLambdas12 = ContentLambdas.CONTENT_727879414;
        lambda727879414 = new androidx.compose.runtime.internal.ComposableLambdaImpl(727879414, false, contentLambdas12);
        ContentLambdas contentLambdas13 = ContentLambdas.CONTENT_MINUS_26013782;
        lambdaMinus26013782 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-26013782, false, contentLambdas13);
        ContentLambdas contentLambdas14 = ContentLambdas.CONTENT_3297901;
        lambda3297901 = new androidx.compose.runtime.internal.ComposableLambdaImpl(3297901, false, contentLambdas14);
        SectionLambdas sectionLambdas3 = SectionLambdas.CONTENT_835190724;
        lambda835190724 = new androidx.compose.runtime.internal.ComposableLambdaImpl(835190724, false, sectionLambdas3);
        ContentLambdas contentLambdas15 = ContentLambdas.CONTENT_1718471240;
        lambda1718471240 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1718471240, false, contentLambdas15);
        ContentLambdas contentLambdas16 = ContentLambdas.CONTENT_MINUS_786325542;
        lambdaMinus786325542 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-786325542, false, contentLambdas16);
        ContentLambdas contentLambdas17 = ContentLambdas.CONTENT_MINUS_1552827567;
        lambdaMinus1552827567 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1552827567, false, contentLambdas17);
        ContentLambdas contentLambdas18 = ContentLambdas.CONTENT_1741083858;
        lambda1741083858 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1741083858, false, contentLambdas18);
        ContentLambdas contentLambdas19 = ContentLambdas.CONTENT_1787677370;
        lambda1787677370 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1787677370, false, contentLambdas19);
    }
}
