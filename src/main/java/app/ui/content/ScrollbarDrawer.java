/*
 * Layer block that positions and sizes a scrollbar from the theme state, and makes it visible.
 */
package app.ui.content;

import graphics.ApplicationDao;

import app.core.base.Unit;

import density.ComposeNodeSetter;

import shapes.PickerFontFamily;

import functions.Function1;

public final class ScrollbarDrawer implements Function1 {
    public final ThemeHolder content;
    public final boolean visible;
    public final float width;
    public final float height;
    public final PickerFontFamily padding;

    public ScrollbarDrawer(ThemeHolder content, boolean visible, float width, float height, PickerFontFamily padding) {
        this.content = content;
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    public final Object invoke(Object obj) {
        ApplicationDao applicationDao = (ApplicationDao) obj;
        ThemeHolder themeHolder = content;
        boolean z = visible;
        // The bar is shown when the state value is positive or visible is true. For example, state
        // 0 with visible false gives a size of 0.
        int i = !(((Number) themeHolder.state.getValue()).floatValue() > 0.0F) && !z ? 0 : 1;
        float floatValue = ((Number) themeHolder.state.getValue()).floatValue();
        applicationDao.getClass();
        // Offset is state times width in pixels, minus the float stored in the low 32 bits of
        // offsetBits. For example, 0.5 times 100 px minus 20 gives 30.
        applicationDao.setOffset(floatValue * ComposeNodeSetter.toPx(applicationDao, width) - Float.intBitsToFloat((int) (applicationDao.offsetBits & 4294967295L)));
        // Size scales height by the current sizeValue and is 0 when the bar is hidden.
        applicationDao.setSize(i != 0 ? applicationDao.sizeValue.current() * height : 0.0F);
        applicationDao.setPadding(padding);
        // setVisible is always called with true; visual hiding happens only through the zero size.
        applicationDao.setVisible(true);
        return Unit.INSTANCE;
    }
}
