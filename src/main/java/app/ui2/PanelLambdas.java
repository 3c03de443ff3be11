package app.ui2;

/**
 * Holds two prebuilt composable lambdas so they are created once per process, in the static
 * initializer.
 */
public abstract class PanelLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl PrimaryLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SecondaryLambda;

    static {
        ButtonTextContent2 inasmuch = ButtonTextContent2.VARIANT_8;
        PrimaryLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1331443617, false, inasmuch);

        ButtonTextContent2 inasmuch2 = ButtonTextContent2.VARIANT_7;
        SecondaryLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-327691496, false, inasmuch2);
    }
}
