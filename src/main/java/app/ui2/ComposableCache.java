/*
 * Holds one p0.d_2 wrapping ContentLambdas.CONTENT_MINUS_1123249679 with false and -1123249679.
 */
package app.ui2;

public abstract class ComposableCache {
    public static final p0.d_2 lambdaMinus1123249679 = new p0.d_2(ContentLambdas.CONTENT_MINUS_1123249679, false, -1123249679);
}
