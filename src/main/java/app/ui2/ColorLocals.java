package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Surface and on-surface defaults come from LocalsContent. The accent default comes from
 * ButtonTextContent2.VARIANT_6.
 */
public abstract class ColorLocals {
    public static final ComposableLambdaImpl LocalSurfaceColor;
    public static final ComposableLambdaImpl LocalOnSurfaceColor;
    public static final ComposableLambdaImpl LocalAccentColor;

    static {
        LocalsContent surfaceContent = LocalsContent.SURFACE_COLOR;
        LocalSurfaceColor = new ComposableLambdaImpl(831757814, false, surfaceContent);
        LocalOnSurfaceColor = new ComposableLambdaImpl(402534038, false, LocalsContent.ON_SURFACE_COLOR);
        LocalAccentColor = new ComposableLambdaImpl(865159277, false, ButtonTextContent2.VARIANT_6);
    }
}
