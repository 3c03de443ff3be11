/*
 * Declares ten shared d_2 constants, each built once from its own LocalsContent entry, a false
 * flag and a distinct fixed integer. Other code reads them through these static fields. None of
 * them depends on another, so they can be read in any order once the class has loaded.
 */
package app.ui2;

import p0.d_2;

public abstract class ThemeLocals {
    public static final d_2 LocalBorderStyle = new d_2(LocalsContent.BORDER_STYLE, false, -1712038147);
    public static final d_2 LocalSpacing = new d_2(LocalsContent.SPACING, false, -694963501);
    public static final d_2 LocalCornerRadius = new d_2(LocalsContent.CORNER_RADIUS, false, -1540433936);
    public static final d_2 LocalControlSize = new d_2(LocalsContent.CONTROL_SIZE, false, -228804982);
    public static final d_2 LocalDensity = new d_2(LocalsContent.DENSITY, false, -977074073);
    public static final d_2 LocalContentAlpha = new d_2(LocalsContent.CONTENT_ALPHA, false, 34892043);
    public static final d_2 LocalVibrancy = new d_2(LocalsContent.VIBRANCY, false, -713377048);
    public static final d_2 LocalBorderOpacity = new d_2(LocalsContent.BORDER_OPACITY, false, 83312883);
    public static final d_2 LocalShadowDepth = new d_2(LocalsContent.SHADOW_DEPTH, false, 680172650);
    public static final d_2 LocalBlurIntensity = new d_2(LocalsContent.BLUR_INTENSITY, false, 1965235179);
}
