/*
 * Holds eleven shared p0.d_2 constants, created once in a static block. Each is built from a
 * ButtonTextContent2 or SharedTokens value, the flag false, and its own integer argument; no two
 * constants share that integer.
 */
package app.ui2;

public abstract class TypographyTokens3 {
    public static final p0.d_2 variant1;
    public static final p0.d_2 variant2;
    public static final p0.d_2 variant4;
    public static final p0.d_2 variant5;
    public static final p0.d_2 variant6;
    public static final p0.d_2 variant0;
    public static final p0.d_2 variant7;
    public static final p0.d_2 variant8;
    public static final p0.d_2 variant3;
    public static final p0.d_2 variant9;
    public static final p0.d_2 variant10;

    static {

        // Fields are assigned in this block's order, which differs from the suffix order. For
        // example, variant0 is set sixth from ButtonTextContent2.VARIANT_18, and variant3 is set
        // ninth from VARIANT_20.
        variant1 = new p0.d_2(ButtonTextContent2.VARIANT_14, false, 1283872065);

        variant2 = new p0.d_2(SharedTokens.VARIANT_40, false, 979369498);

        variant4 = new p0.d_2(SharedTokens.VARIANT_41, false, 764540345);

        variant5 = new p0.d_2(ButtonTextContent2.VARIANT_15, false, -434442791);

        variant6 = new p0.d_2(ButtonTextContent2.VARIANT_16, false, 730335541);

        variant0 = new p0.d_2(ButtonTextContent2.VARIANT_18, false, -326005614);

        variant7 = new p0.d_2(SharedTokens.VARIANT_42, false, 1161180302);

        variant8 = new p0.d_2(SharedTokens.VARIANT_43, false, -2054244947);

        variant3 = new p0.d_2(ButtonTextContent2.VARIANT_20, false, 1274450308);

        variant9 = new p0.d_2(SharedTokens.VARIANT_44, false, -154670208);

        variant10 = new p0.d_2(SharedTokens.VARIANT_45, false, -569997025);
    }
}
