package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Cached composable lambdas built once at class load; the integer is each lambda's fixed key and
 * must stay unique and stable.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl contentStyle;
    public static final ComposableLambdaImpl textStyle;

    static {
        ButtonTextContent2 buttonTextContent2 = ButtonTextContent2.VARIANT_4;
        textStyle = new ComposableLambdaImpl(270322153, false, buttonTextContent2);
        ButtonTextContent2 buttonTextContent22 = ButtonTextContent2.VARIANT_3;
        contentStyle = new ComposableLambdaImpl(1814246350, false, buttonTextContent22);
    }
}
