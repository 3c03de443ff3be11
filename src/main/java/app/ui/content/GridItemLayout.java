/*
 * Layout lambda that measures its single child with the incoming constraints and sizes the layout
 * to match the child. Placement goes to a FrameLayoutContent, which in turn sets up a
 * ScrollbarDrawer, so the values given to the constructor pass through both stages unchanged.
 */
package app.ui.content;

import layout.LayoutScope;
import layout.MeasureScope;
import layout.Placeable;

import unit.LayoutConstraints;

import collections.RoomSql;

import shapes.PickerFontFamily;

import functions.ComposeFunction3;

public final class GridItemLayout implements ComposeFunction3 {
    public final ThemeHolder content;
    public final boolean visible;
    public final float width;
    public final float height;
    public final PickerFontFamily padding;

    public GridItemLayout(ThemeHolder content, boolean visible, float width, float height, PickerFontFamily padding) {
        this.content = content;
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    public final Object render(Object obj, Object obj2, Object obj3) {
        LayoutScope scope = (LayoutScope) obj;
        // Measuring happens before layout because the layout takes its width and height from the
        // measured Placeable.
        Placeable measure = ((MeasureScope) obj2).measure(((LayoutConstraints) obj3).constraints);
        int i = measure.width;
        int i2 = measure.height;
        float f = this.height;
        PickerFontFamily pickerFontFamily = this.padding;
        ThemeHolder themeHolder = this.content;
        boolean z = this.visible;
        float f2 = this.width;
        FrameLayoutContent frameLayoutContent = new FrameLayoutContent(measure, themeHolder, z, f2, f, pickerFontFamily);
        // The child is placed at 0,0 inside a layout of its own size, with RoomSql.Center as the
        // alignment argument.
        return scope.layout(i, i2, RoomSql.Center, frameLayoutContent);
    }
}
