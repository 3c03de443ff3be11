/*
 * Replays ImageEditorUi.ShowSelectionLabel with a captured char, four ints and a PackSelection
 * when called with an h0.s_2 composer.
 */
package app.ui2;

import app.gradient.ImageEditorUi;

public final class GlyphDrawer implements r5.e_2 {
    public final char symbol;
    public final int topPadding;
    public final int overlayOpacity;
    public final int styleIndex;
    public final int cutoutStyle;
    public final PackSelection colors;

    public GlyphDrawer(char symbol, int topPadding, int overlayOpacity, int styleIndex, int cutoutStyle, PackSelection colors, int changed) {
        this.symbol = symbol;
        this.topPadding = topPadding;
        this.overlayOpacity = overlayOpacity;
        this.styleIndex = styleIndex;
        this.cutoutStyle = cutoutStyle;
        this.colors = colors;
    }

    /**
     * The first argument must be an h0.s_2 and the second a Number, or the casts throw
     * ClassCastException. The fields go out in constructor order, followed by the composer and
     * h0.b_2.J(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Number) obj2).intValue();
        int changed = h0.b_2.J(1);
        char symbol = this.symbol;
        int topPadding = this.topPadding;
        int overlayOpacity = this.overlayOpacity;
        int styleIndex = this.styleIndex;
        int cutoutStyle = this.cutoutStyle;
        ImageEditorUi.ShowSelectionLabel(symbol, topPadding, overlayOpacity, styleIndex, cutoutStyle, this.colors, composer, changed);
        return e5.s_2.a;
    }
}
