package app.ui2;

import app.gradient.ImageEditorUi;

/**
 * Keeps the glyph and its display settings so ShowSelectionLabel can be replayed with a new
 * composer.
 */
public final class GlyphDrawer implements kotlin.jvm.functions.Function2 {
    public final char symbol;
    public final int topPadding;
    public final int overlayOpacity;
    public final int styleIndex;
    public final int cutoutStyle;
    public final PackSelection colors;

    /**
     * The changed argument is not stored.
     */
    public GlyphDrawer(char symbol, int topPadding, int overlayOpacity, int styleIndex, int cutoutStyle, PackSelection colors, int changed) {
        this.symbol = symbol;
        this.topPadding = topPadding;
        this.overlayOpacity = overlayOpacity;
        this.styleIndex = styleIndex;
        this.cutoutStyle = cutoutStyle;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The replayed call always receives J(1), whatever bits the caller passes.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        char symbol = this.symbol;
        int topPadding = this.topPadding;
        int overlayOpacity = this.overlayOpacity;
        int styleIndex = this.styleIndex;
        int cutoutStyle = this.cutoutStyle;
        ImageEditorUi.ShowSelectionLabel(symbol, topPadding, overlayOpacity, styleIndex, cutoutStyle, this.colors, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
