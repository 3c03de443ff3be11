/*
 * Creates two static d_2 values at class load: textStyle from ButtonTextContent2.VARIANT_4 and
 * contentStyle from VARIANT_3, each with false and a fixed int.
 */
package app.ui2;

import p0.d_2;

public abstract class ComposableSingletons {
    public static final d_2 contentStyle;
    public static final d_2 textStyle;

    static {
        ButtonTextContent2 buttonTextContent2 = ButtonTextContent2.VARIANT_4;
        textStyle = new d_2(buttonTextContent2, false, 270322153);
        ButtonTextContent2 buttonTextContent22 = ButtonTextContent2.VARIANT_3;
        contentStyle = new d_2(buttonTextContent22, false, 1814246350);
    }
}
