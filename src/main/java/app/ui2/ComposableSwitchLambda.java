/*
 * Forwards its stored values and its first call argument to one of four drawing functions, picked
 * by mode. The fields are untyped and are cast back inside invoke. A mode that does not match what
 * the fields hold therefore fails there with ClassCastException, not at construction.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

import app.launcher.AppInfo;
import app.ui3.ScaffoldLayout;

public final class ComposableSwitchLambda implements r5.e_2 {
    public final int mode;
    public final Object first;

    public final Object second;

    public final boolean flag;

    public final e5.c_2 callback;

    public final int changedBits;

    /**
     * For mode 0 the fields must hold a List, an AppInfo and an r5.a_2. For mode 1 they must hold
     * an EditorStateHolder, a Bitmap and an r5.e_2.
     */
    public ComposableSwitchLambda(Object f, Object s, boolean fl, e5.c_2 c, int bits, int mode) {
        this.mode = mode;
        this.first = f;
        this.second = s;
        this.flag = fl;
        this.callback = c;
        this.changedBits = bits;
    }

    /**
     * Fixes mode 2. The third argument is stored in callback and the fourth in second, and
     * IconPackSheet receives them in that same order.
     */
    public ComposableSwitchLambda(List f, boolean fl, r5.a_2 c, r5.a_2 s, int bits) {
        this.mode = 2;
        this.first = f;
        this.flag = fl;
        this.callback = c;
        this.second = s;
        this.changedBits = bits;
    }

    /**
     * Fixes mode 3, which invoke handles in its default branch by calling ScaffoldLayout.Layout.
     */
    public ComposableSwitchLambda(boolean fl, r5.c_2 f, t0.r_2 s, p0.d_2 c, int bits) {
        this.mode = 3;
        this.flag = fl;
        this.first = f;
        this.second = s;
        this.callback = c;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                // Every branch sets bit 1 of the stored bits before passing them to h0.b_2.J. For
                // example, 6 becomes 7 and 7 stays 7.
                int changed = changedBits | 1;
                Object cb = callback;
                AppsScreenKt.iconPackSheet(
                    (List) first,
                    (AppInfo) second,
                    flag, (r5.a_2) cb,
                    comp,
                    h0.b_2.J(changed)
                );
                return e5.s_2.a;
            }
            case 1: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                int changed = changedBits | 1;
                Object cb = callback;
                ShapePaths.drawShapePaths((EditorStateHolder) this.first, (Bitmap) this.second, this.flag, (r5.e_2) cb, comp, h0.b_2.J(changed));
                return e5.s_2.a;
            }
            case 2: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                int changed = changedBits | 1;
                Object cb = callback;
                IconPackSheets.IconPackSheet((List) this.first, this.flag, (r5.a_2) cb, (r5.a_2) second, comp, h0.b_2.J(changed));
                return e5.s_2.a;
            }
            // Mode 3 and any value outside 0 to 2 land here. The fields must then hold an r5.c_2,
            // a t0.r_2 and a p0.d_2.
            default: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                int changed = changedBits | 1;

                p0.d_2 cb = (p0.d_2) callback;
                ScaffoldLayout.Layout(this.flag, (r5.c_2) this.first, (t0.r_2) second, cb, comp, h0.b_2.J(changed));
                return e5.s_2.a;
            }
        }
    }
}
