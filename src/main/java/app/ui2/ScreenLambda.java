/*
 * Stores the arguments for ShapePaths.OptionsPreview. Each time it is invoked, it passes them
 * again together with the given composer and b_2.J(113246209).
 */
package app.ui2;

import app.ui3.J0_2;
import h0.b_2;
import h0.s_2;
import p0.d_2;
import r5.e_2;

public final class ScreenLambda implements e_2 {
    public final OptionsPreviewState first;
    public final OptionsPreviewActions second;
    public final PackBrowserChromeState third;
    public final CalendarSelection fourth;
    public final d_2 left;
    public final J0_2 fifth;
    public final d_2 right;
    public final float scale;
    public final int kind;

    /**
     * Arguments are stored in the order OptionsPreview takes them: the J0_2 style goes to fifth,
     * and scale comes before left and right.
     */
    public ScreenLambda(int i, OptionsPreviewState state, OptionsPreviewActions actions, PackBrowserChromeState packBrowserChromeState, CalendarSelection selection, J0_2 style, float f, d_2 left, d_2 right, int i2) {
        this.kind = i;
        this.first = state;
        this.second = actions;
        this.third = packBrowserChromeState;
        this.fourth = selection;
        this.fifth = style;
        this.scale = f;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        int changed = b_2.J(113246209);
        // kind is passed on as the first argument; there is no branching on it here.
        ShapePaths.OptionsPreview(this.kind, this.first, this.second, this.third, this.fourth, this.fifth, this.scale, this.left, this.right, composer, changed);
        return e5.s_2.a;
    }
}
