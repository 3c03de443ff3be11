/*
 * Holds 23 p0.d_2 instances created together in one static initializer. Each wraps one lambda
 * constant, 20 from ContentLambdas and 3 from SectionLambdas. Each also gets false and an int
 * equal to the number in both the field name and the constant name, with Minus standing for a
 * negative sign. Callers read the fields directly, and nothing else is stored or computed here.
 */
package app.ui2;

public abstract class TextStyleCache {
    /**
     * The fields are static final and assigned only in the block below, so every field is set
     * before any caller can read it.
     */
    public static final p0.d_2 lambda1469581351;
    public static final p0.d_2 lambdaMinus1228333389;
    public static final p0.d_2 lambdaMinus1106464906;
    public static final p0.d_2 lambdaMinus1177674966;
    public static final p0.d_2 lambdaMinus26179795;
    public static final p0.d_2 lambdaMinus1505962830;
    public static final p0.d_2 lambdaMinus213212427;
    public static final p0.d_2 lambdaMinus314408327;
    public static final p0.d_2 lambda116508474;
    public static final p0.d_2 lambda547425275;
    public static final p0.d_2 lambda1508962459;
    public static final p0.d_2 lambda961872463;
    public static final p0.d_2 lambdaMinus1923003182;
    public static final p0.d_2 lambdaMinus63211661;
    public static final p0.d_2 lambda727879414;
    public static final p0.d_2 lambdaMinus26013782;
    public static final p0.d_2 lambda3297901;
    public static final p0.d_2 lambda835190724;
    public static final p0.d_2 lambda1718471240;
    public static final p0.d_2 lambdaMinus786325542;
    public static final p0.d_2 lambdaMinus1552827567;
    public static final p0.d_2 lambda1741083858;
    public static final p0.d_2 lambda1787677370;

    static {
        ContentLambdas contentLambdas = ContentLambdas.CONTENT_1469581351;
        // The int argument repeats 1469581351 from the field and constant names. A negative value
        // pairs with Minus or MINUS_, as -1228333389 does on the next line.
        lambda1469581351 = new p0.d_2(contentLambdas, false, 1469581351);
        ContentLambdas contentLambdas2 = ContentLambdas.CONTENT_MINUS_1228333389;
        lambdaMinus1228333389 = new p0.d_2(contentLambdas2, false, -1228333389);
        ContentLambdas contentLambdas3 = ContentLambdas.CONTENT_MINUS_1106464906;
        lambdaMinus1106464906 = new p0.d_2(contentLambdas3, false, -1106464906);
        ContentLambdas contentLambdas4 = ContentLambdas.CONTENT_MINUS_1177674966;
        lambdaMinus1177674966 = new p0.d_2(contentLambdas4, false, -1177674966);
        ContentLambdas contentLambdas5 = ContentLambdas.CONTENT_MINUS_26179795;
        lambdaMinus26179795 = new p0.d_2(contentLambdas5, false, -26179795);
        // The first of the three SectionLambdas entries. Both constant types are accepted as the
        // first argument of p0.d_2, so the two kinds are interleaved freely.
        SectionLambdas sectionLambdas = SectionLambdas.CONTENT_MINUS_1505962830;
        lambdaMinus1505962830 = new p0.d_2(sectionLambdas, false, -1505962830);
        SectionLambdas sectionLambdas2 = SectionLambdas.CONTENT_MINUS_213212427;
        lambdaMinus213212427 = new p0.d_2(sectionLambdas2, false, -213212427);
        // Built inline without a local, but with the same three arguments as the neighbouring
        // lines.
        lambdaMinus314408327 = new p0.d_2(ContentLambdas.CONTENT_MINUS_314408327, false, -314408327);
        ContentLambdas contentLambdas6 = ContentLambdas.CONTENT_116508474;
        lambda116508474 = new p0.d_2(contentLambdas6, false, 116508474);
        ContentLambdas contentLambdas7 = ContentLambdas.CONTENT_547425275;
        lambda547425275 = new p0.d_2(contentLambdas7, false, 547425275);
        ContentLambdas contentLambdas8 = ContentLambdas.CONTENT_1508962459;
        lambda1508962459 = new p0.d_2(contentLambdas8, false, 1508962459);
        ContentLambdas contentLambdas9 = ContentLambdas.CONTENT_961872463;
        lambda961872463 = new p0.d_2(contentLambdas9, false, 961872463);
        ContentLambdas contentLambdas10 = ContentLambdas.CONTENT_MINUS_1923003182;
        lambdaMinus1923003182 = new p0.d_2(contentLambdas10, false, -1923003182);
        ContentLambdas contentLambdas11 = ContentLambdas.CONTENT_MINUS_63211661;
        lambdaMinus63211661 = new p0.d_2(contentLambdas11, false, -63211661);
        ContentLambdas contentLambdas12 = ContentLambdas.CONTENT_727879414;
        lambda727879414 = new p0.d_2(contentLambdas12, false, 727879414);
        ContentLambdas contentLambdas13 = ContentLambdas.CONTENT_MINUS_26013782;
        lambdaMinus26013782 = new p0.d_2(contentLambdas13, false, -26013782);
        ContentLambdas contentLambdas14 = ContentLambdas.CONTENT_3297901;
        lambda3297901 = new p0.d_2(contentLambdas14, false, 3297901);
        SectionLambdas sectionLambdas3 = SectionLambdas.CONTENT_835190724;
        // The third and last SectionLambdas entry; the rest of the block uses ContentLambdas.
        lambda835190724 = new p0.d_2(sectionLambdas3, false, 835190724);
        ContentLambdas contentLambdas15 = ContentLambdas.CONTENT_1718471240;
        lambda1718471240 = new p0.d_2(contentLambdas15, false, 1718471240);
        ContentLambdas contentLambdas16 = ContentLambdas.CONTENT_MINUS_786325542;
        lambdaMinus786325542 = new p0.d_2(contentLambdas16, false, -786325542);
        ContentLambdas contentLambdas17 = ContentLambdas.CONTENT_MINUS_1552827567;
        lambdaMinus1552827567 = new p0.d_2(contentLambdas17, false, -1552827567);
        ContentLambdas contentLambdas18 = ContentLambdas.CONTENT_1741083858;
        lambda1741083858 = new p0.d_2(contentLambdas18, false, 1741083858);
        ContentLambdas contentLambdas19 = ContentLambdas.CONTENT_1787677370;
        // When adding an entry, keep the field name, the constant name and the int argument on the
        // same number, as every existing line does.
        lambda1787677370 = new p0.d_2(contentLambdas19, false, 1787677370);
    }
}
