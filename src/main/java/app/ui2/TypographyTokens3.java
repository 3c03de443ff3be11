package app.ui2;

/**
 * Static androidx.compose.runtime.internal.ComposableLambdaImpl holders built once at class load. Each wraps a token from ButtonTextContent2 or
 * SharedTokens with false and a fixed int key, and each key differs from the others.
 */
public abstract class TypographyTokens3 {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant4;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant5;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant6;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant0;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant7;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant8;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant3;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant9;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl variant10;

    static {

        variant1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1283872065, false, ButtonTextContent2.VARIANT_14);

        variant2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(979369498, false, SharedTokens.VARIANT_40);

        variant4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(764540345, false, SharedTokens.VARIANT_41);

        variant5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-434442791, false, ButtonTextContent2.VARIANT_15);

        variant6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(730335541, false, ButtonTextContent2.VARIANT_16);

        variant0 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-326005614, false, ButtonTextContent2.VARIANT_18);

        variant7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1161180302, false, SharedTokens.VARIANT_42);

        variant8 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2054244947, false, SharedTokens.VARIANT_43);

        variant3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1274450308, false, ButtonTextContent2.VARIANT_20);

        variant9 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-154670208, false, SharedTokens.VARIANT_44);

        variant10 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-569997025, false, SharedTokens.VARIANT_45);
    }
}
