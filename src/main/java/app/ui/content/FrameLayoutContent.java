/*
 * Placement block that GridItemLayout builds. It places the measured child at offset 0,0 and hands
 * PlacementScope.place a ScrollbarDrawer made from the same theme, visibility, width, height and
 * padding.
 */
package app.ui.content;

import layout.PlacementScope;
import layout.Placeable;

import app.core.base.Unit;

import shapes.PickerFontFamily;

import functions.Function1;

public final class FrameLayoutContent implements Function1 {
    public final Placeable measure;
    public final ThemeHolder content;
    public final boolean visible;
    public final float width;
    public final float height;
    public final PickerFontFamily padding;

    public FrameLayoutContent(Placeable measure, ThemeHolder content, boolean visible, float width, float height, PickerFontFamily padding) {
        this.measure = measure;
        this.content = content;
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    public final Object invoke(Object o) {
        PlacementScope placementScope = (PlacementScope) o;
        float f = this.height;
        PickerFontFamily pickerFontFamily = this.padding;
        ThemeHolder themeHolder = this.content;
        boolean z = this.visible;
        float f2 = this.width;
        ScrollbarDrawer scrollbarDrawer = new ScrollbarDrawer(themeHolder, z, f2, f, pickerFontFamily);
        // The drawer is created fresh on each placement, so it reads the theme state as it is at
        // that moment.
        PlacementScope.place(placementScope, this.measure, 0, 0, scrollbarDrawer, 4);
        return Unit.INSTANCE;
    }
}
