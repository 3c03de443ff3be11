/*
 * Holds five shared static p0.d_2 values, each built once at class load from a content object in
 * PackSyncAction or ButtonTextContent2, with the flag false and a fixed int.
 */
package app.ui2;

public abstract class ThemeComposableHolder {
    public static final p0.d_2 headerLambda = new p0.d_2(PackSyncAction.HEADER, false, -1191459093);
    public static final p0.d_2 bodyLambda = new p0.d_2(PackSyncAction.BODY, false, -1388395953);
    public static final p0.d_2 footerLambda = new p0.d_2(PackSyncAction.FOOTER, false, -2055151368);
    public static final p0.d_2 dividerLambda = new p0.d_2(ButtonTextContent2.VARIANT_2, false, -534848527);
    public static final p0.d_2 emptyLambda = new p0.d_2(ButtonTextContent2.VARIANT_1, false, -1738303615);
}
