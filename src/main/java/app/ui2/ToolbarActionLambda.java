/*
 * Shows either a section header (mode 0) or a changelog bullet (any other mode) for a stored
 * resource int.
 */
package app.ui2;

import app.effect.IconPickerUtilsKt;

public final class ToolbarActionLambda implements r5.e_2 {
    public final int mode;
    public final int iconRes;

    public ToolbarActionLambda(int iconRes, int bits, int mode) {
        this.mode = mode;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                // Both targets take the first call argument last, after the h0.b_2.J result. This
                // branch uses 7, while the other uses 1.
                IconPickerUtilsKt.SectionHeader(iconRes, h0.b_2.J(7), comp);
                return e5.s_2.a;
            }
            default: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                ChangelogScreens.showBulletItem(iconRes, h0.b_2.J(1), comp);
                return e5.s_2.a;
            }
        }
    }
}
