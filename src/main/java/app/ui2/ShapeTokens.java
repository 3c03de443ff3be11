package app.ui2;

/**
 * Shape holders built once at class load. Each pairs a ButtonTextContent2 or SharedTokens value
 * with false and a fixed int key, and each key differs from the others. Field numbering does not
 * follow the declaration order, so reordering or renaming fields must keep each field paired with
 * its own token and key.
 */
public abstract class ShapeTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant0;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant1;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant2;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant10;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant11;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant12;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant13;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant14;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant3;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant5;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant8;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant4;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant6;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant7;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant15;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant16;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant9;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant17;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant18;

    static {

        variant0 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1364441558, false, ButtonTextContent2.VARIANT_23);

        variant1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-13040089, false, ButtonTextContent2.VARIANT_24);

        variant2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1645479942, false, ButtonTextContent2.VARIANT_25);

        variant10 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-882311721, false, ButtonTextContent2.VARIANT_27);

        variant11 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1575731314, false, SharedTokens.roundedLarge);

        variant12 = new androidx.compose.runtime.internal.ComposableLambdaImpl(390291585, false, SharedTokens.roundedMedium);

        variant13 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-287524485, false, ButtonTextContent2.VARIANT_26);

        variant14 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1232569869, false, SharedTokens.roundedSmall);

        variant3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1595239845, false, SharedTokens.VARIANT_46);

        variant5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1322500001, false, SharedTokens.roundedNone);

        variant8 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-244256990, false, SharedTokens.roundedFull);

        variant4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1633136426, false, SharedTokens.VARIANT_47);

        variant6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-528721191, false, SharedTokens.VARIANT_39);

        variant7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1170591511, false, SharedTokens.VARIANT_48);

        variant15 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2019960550, false, SharedTokens.VARIANT_49);

        variant16 = new androidx.compose.runtime.internal.ComposableLambdaImpl(871682768, false, ButtonTextContent2.VARIANT_28);

        variant9 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1253413229, false, ButtonTextContent2.VARIANT_35);

        variant17 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1222891176, false, SharedTokens.VARIANT_50);

        variant18 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1966141107, false, SharedTokens.VARIANT_51);
    }
}
