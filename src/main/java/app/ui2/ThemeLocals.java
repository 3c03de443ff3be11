package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composition locals for theme values. Each one pairs a default from LocalsContent with a fixed
 * key. Changing a key gives a different local.
 */
public abstract class ThemeLocals {
    public static final ComposableLambdaImpl LocalBorderStyle = new ComposableLambdaImpl(-1712038147, false, LocalsContent.BORDER_STYLE);
    public static final ComposableLambdaImpl LocalSpacing = new ComposableLambdaImpl(-694963501, false, LocalsContent.SPACING);
    public static final ComposableLambdaImpl LocalCornerRadius = new ComposableLambdaImpl(-1540433936, false, LocalsContent.CORNER_RADIUS);
    public static final ComposableLambdaImpl LocalControlSize = new ComposableLambdaImpl(-228804982, false, LocalsContent.CONTROL_SIZE);
    public static final ComposableLambdaImpl LocalDensity = new ComposableLambdaImpl(-977074073, false, LocalsContent.DENSITY);
    public static final ComposableLambdaImpl LocalContentAlpha = new ComposableLambdaImpl(34892043, false, LocalsContent.CONTENT_ALPHA);
    public static final ComposableLambdaImpl LocalVibrancy = new ComposableLambdaImpl(-713377048, false, LocalsContent.VIBRANCY);
    public static final ComposableLambdaImpl LocalBorderOpacity = new ComposableLambdaImpl(83312883, false, LocalsContent.BORDER_OPACITY);
    public static final ComposableLambdaImpl LocalShadowDepth = new ComposableLambdaImpl(680172650, false, LocalsContent.SHADOW_DEPTH);
    public static final ComposableLambdaImpl LocalBlurIntensity = new ComposableLambdaImpl(1965235179, false, LocalsContent.BLUR_INTENSITY);
}
