/*
 * Holds one static p0.d_2, built once from ButtonLambdas.variantFourteen, false and a fixed
 * integer.
 */
package app.ui2;

public abstract class DefaultLambdaHolder {
    public static final p0.d_2 defaultLambda = new p0.d_2(ButtonLambdas.variantFourteen, false, -119924309);
}
