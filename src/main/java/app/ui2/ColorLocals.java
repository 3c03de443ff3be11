/*
 * Builds three shared d_2 constants once, when the class loads. Each is built from a content
 * value, a false flag and a fixed integer, and other code reads them through these static fields.
 */
package app.ui2;

import p0.d_2;

public abstract class ColorLocals {
    public static final d_2 LocalSurfaceColor;
    public static final d_2 LocalOnSurfaceColor;
    public static final d_2 LocalAccentColor;

    static {
        LocalsContent surfaceContent = LocalsContent.SURFACE_COLOR;
        LocalSurfaceColor = new d_2(surfaceContent, false, 831757814);
        LocalOnSurfaceColor = new d_2(LocalsContent.ON_SURFACE_COLOR, false, 402534038);
        // Unlike the other two constants, this one takes its content from ButtonTextContent2
        // rather than LocalsContent.
        LocalAccentColor = new d_2(ButtonTextContent2.VARIANT_6, false, 865159277);
    }
}
