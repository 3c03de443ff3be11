/*
 * Holds nineteen shared p0.d_2 constants. Each is built once, when the class is initialized, from
 * a ButtonTextContent2 or SharedTokens value, the flag false, and an integer argument that no two
 * constants share. The class is abstract and has only static members, so the constants are read
 * straight from the class.
 */
package app.ui2;

public abstract class ShapeTokens {
    public static final p0.d_2 variant0;

    public static final p0.d_2 variant1;

    public static final p0.d_2 variant2;

    public static final p0.d_2 variant10;

    public static final p0.d_2 variant11;

    public static final p0.d_2 variant12;

    public static final p0.d_2 variant13;

    public static final p0.d_2 variant14;

    public static final p0.d_2 variant3;

    public static final p0.d_2 variant5;

    public static final p0.d_2 variant8;

    public static final p0.d_2 variant4;

    public static final p0.d_2 variant6;

    public static final p0.d_2 variant7;

    public static final p0.d_2 variant15;

    public static final p0.d_2 variant16;

    public static final p0.d_2 variant9;

    public static final p0.d_2 variant17;

    public static final p0.d_2 variant18;

    static {

        // The block runs once, in source order rather than in suffix order.
        variant0 = new p0.d_2(ButtonTextContent2.VARIANT_23, false, 1364441558);

        variant1 = new p0.d_2(ButtonTextContent2.VARIANT_24, false, -13040089);

        variant2 = new p0.d_2(ButtonTextContent2.VARIANT_25, false, -1645479942);

        variant10 = new p0.d_2(ButtonTextContent2.VARIANT_27, false, -882311721);

        // The suffixes do not follow the source values. variant11, variant12, variant14, variant5
        // and variant8 wrap the SharedTokens rounded values, while variant13 between them wraps
        // ButtonTextContent2.VARIANT_26.
        variant11 = new p0.d_2(SharedTokens.roundedLarge, false, 1575731314);

        variant12 = new p0.d_2(SharedTokens.roundedMedium, false, 390291585);

        variant13 = new p0.d_2(ButtonTextContent2.VARIANT_26, false, -287524485);

        variant14 = new p0.d_2(SharedTokens.roundedSmall, false, -1232569869);

        variant3 = new p0.d_2(SharedTokens.VARIANT_46, false, -1595239845);

        variant5 = new p0.d_2(SharedTokens.roundedNone, false, -1322500001);

        variant8 = new p0.d_2(SharedTokens.roundedFull, false, -244256990);

        variant4 = new p0.d_2(SharedTokens.VARIANT_47, false, -1633136426);

        variant6 = new p0.d_2(SharedTokens.VARIANT_39, false, -528721191);

        variant7 = new p0.d_2(SharedTokens.VARIANT_48, false, 1170591511);

        variant15 = new p0.d_2(SharedTokens.VARIANT_49, false, -2019960550);

        variant16 = new p0.d_2(ButtonTextContent2.VARIANT_28, false, 871682768);

        variant9 = new p0.d_2(ButtonTextContent2.VARIANT_35, false, -1253413229);

        variant17 = new p0.d_2(SharedTokens.VARIANT_50, false, -1222891176);

        variant18 = new p0.d_2(SharedTokens.VARIANT_51, false, 1966141107);
    }
}
