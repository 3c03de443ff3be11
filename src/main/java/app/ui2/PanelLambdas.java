/*
 * Holds two shared p0.d_2 instances, built once at class load from ButtonTextContent2 VARIANT_8
 * and VARIANT_7, each with false and its own integer.
 */
package app.ui2;

public abstract class PanelLambdas {
    public static final p0.d_2 PrimaryLambda;

    public static final p0.d_2 SecondaryLambda;

    static {
        ButtonTextContent2 inasmuch = ButtonTextContent2.VARIANT_8;
        PrimaryLambda = new p0.d_2(inasmuch, false, 1331443617);

        ButtonTextContent2 inasmuch2 = ButtonTextContent2.VARIANT_7;
        SecondaryLambda = new p0.d_2(inasmuch2, false, -327691496);
    }
}
