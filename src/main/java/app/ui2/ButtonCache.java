/*
 * Holds two p0.d_2 instances built once in the static initializer, each wrapping a SectionLambdas
 * constant with false and the number in its name.
 */
package app.ui2;

public abstract class ButtonCache {
    public static final p0.d_2 lambda886445471;
    public static final p0.d_2 lambdaMinus1601011380;

    static {
        SectionLambdas sectionLambdas = SectionLambdas.CONTENT_886445471;
        lambda886445471 = new p0.d_2(sectionLambdas, false, 886445471);
        lambdaMinus1601011380 = new p0.d_2(SectionLambdas.CONTENT_MINUS_1601011380, false, -1601011380);
    }
}
