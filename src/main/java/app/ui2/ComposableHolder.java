/*
 * Holds five shared static p0.d_2 values, each built once at class load from a content object in
 * ButtonTextContent2, PackSyncAction or UpdateFlagContinuation, with the flag false and a fixed
 * int.
 */
package app.ui2;

public abstract class ComposableHolder {
    public static final p0.d_2 accentLambda = new p0.d_2(ButtonTextContent2.VARIANT_0, false, 285642378);
    public static final p0.d_2 titleLambda = new p0.d_2(PackSyncAction.TITLE, false, 296683452);
    public static final p0.d_2 subtitleLambda = new p0.d_2(PackSyncAction.SUBTITLE, false, -484759949);
    public static final p0.d_2 iconLambda = new p0.d_2(UpdateFlagContinuation.ICON, false, -406751890);
    public static final p0.d_2 trailingLambda = new p0.d_2(UpdateFlagContinuation.TRAILING, false, -570856466);
}
