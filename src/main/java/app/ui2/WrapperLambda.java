/*
 * A two-argument callback that keeps its captured values in shared generic fields. On invoke it
 * casts them back and calls one of seven functions chosen by kind: ShapePaths.ItemList,
 * PickerComposables.PickerContent, V_2.b, l0_2.k, l0_2.t, x4_2.d or U_2.f. Each constructor sets
 * kind and puts its arguments in the fields that the matching branch reads, so field names do not
 * describe their contents. Every branch passes the composer from invoke and b_2.J(flags | 1).
 */
package app.ui2;

import A0.a0;
import B.l_2;
import B5.C_2;
import C0.h_2;
import app.dialog.PickerComposables;
import app.iconify.OnlineIcon;
import app.launcher.AppInfo;
import app.main.SvgImportViewModel;
import app.ui3.A4_2;
import app.ui3.O5_2;
import app.ui3.Q_2;
import app.ui3.V_2;
import app.ui3.l0_2;
import app.ui3.w1_2;
import app.ui3.x4_2;
import app.render3.U_2;
import app.core.base.c_2;
import h0.b_2;
import h0.s_2;
import java.util.List;
import p0.d_2;
import r5.a_2;
import r5.e_2;
import r5.i_2;
import t0.r_2;
import u1.A_2;

public final class WrapperLambda implements e_2 {
    public final Object enabled;
    public final boolean first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;
    public final int kind;

    /**
     * Kind 1: the icon goes in enabled, the view model in second, and the three actions in third,
     * fourth and fifth, which is the order PickerContent takes them.
     */
    public WrapperLambda(OnlineIcon onlineIcon, SvgImportViewModel svgImportViewModel, boolean z, a_2 function0, a_2 function02, a_2 function03, int i) {
        this.kind = 1;
        this.enabled = onlineIcon;
        this.second = svgImportViewModel;
        this.first = z;
        this.third = function0;
        this.fourth = function02;
        this.fifth = function03;
        this.flags = i;
    }

    /**
     * The caller chooses kind through i2. obj3 goes into fifth, and obj4 and obj5 go into third
     * and fourth. Kind 0 casts these to i_2, a_2 and a_2; kind 5 casts them to l_2, d_2 and d_2.
     * The objects passed must fit the casts of the kind chosen.
     */
    public WrapperLambda(Object obj, Object obj2, boolean z, Object obj3, c_2 obj4, c_2 obj5, int i, int i2) {
        this.kind = i2;
        this.enabled = obj;
        this.second = obj2;
        this.first = z;
        this.fifth = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.flags = i;
    }

    /**
     * Kind 4: the function goes in third, the modifier in enabled, the shape in second, the style
     * in fifth and the d_2 content in fourth.
     */
    public WrapperLambda(a_2 function0, r_2 modifierChain, boolean z, a0 shape, w1_2 style, d_2 composableLambda, int i) {
        this.kind = 4;
        this.third = function0;
        this.enabled = modifierChain;
        this.first = z;
        this.second = shape;
        this.fifth = style;
        this.fourth = composableLambda;
        this.flags = i;
    }

    /**
     * Kind 3 uses the same slots as kind 4, but takes the modifier as its first argument and an
     * e_2 as its content.
     */
    public WrapperLambda(r_2 modifierChain, a_2 function0, boolean z, a0 shape, w1_2 style, e_2 content, int i) {
        this.kind = 3;
        this.enabled = modifierChain;
        this.third = function0;
        this.first = z;
        this.second = shape;
        this.fifth = style;
        this.fourth = content;
        this.flags = i;
    }

    /**
     * Kind 6 is read by the default branch: the target goes in enabled, the state in second, the
     * scope in fifth, the mutable state in third and the d_2 value in fourth.
     */
    public WrapperLambda(A_2 target, O5_2 state, C_2 scope, boolean z, h0.a0 mutableState, d_2 composableLambda, int i) {
        this.kind = 6;
        this.enabled = target;
        this.second = state;
        this.fifth = scope;
        this.first = z;
        this.third = mutableState;
        this.fourth = composableLambda;
        this.flags = i;
    }

    /**
     * Kind 2: the icon goes in enabled, the modifier in second, the colors in fifth, and the two
     * slots in third and fourth.
     */
    public WrapperLambda(boolean z, e1.a_2 icon, r_2 modifierChain, Q_2 colors, h_2 firstSlot, h_2 secondSlot, int i) {
        this.kind = 2;
        this.first = z;
        this.enabled = icon;
        this.second = modifierChain;
        this.fifth = colors;
        this.third = firstSlot;
        this.fourth = secondSlot;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 5 falls into the default branch, which expects the fields set by
        // the kind-6 constructor; if they do not fit, a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                // OR-ing with 1 sets bit 0, so flags 8 becomes 9 before b_2.J, and a value that is
                // already odd stays the same. Every branch below does this.
                int changed = b_2.J(this.flags | 1);
                ShapePaths.ItemList((List) this.enabled, (AppInfo) this.second, this.first, (i_2) this.fifth, (a_2) this.third, (a_2) this.fourth, composer, changed);
                return e5.s_2.a;
            case 1:
                s_2 composer2 = (s_2) obj;
                ((Number) obj2).intValue();
                int changed2 = b_2.J(this.flags | 1);
                PickerComposables.PickerContent((OnlineIcon) this.enabled, (SvgImportViewModel) this.second, this.first, (a_2) this.third, (a_2) this.fourth, (a_2) this.fifth, composer2, changed2);
                return e5.s_2.a;
            case 2:
                s_2 composer3 = (s_2) obj;
                ((Number) obj2).intValue();
                int changed3 = b_2.J(this.flags | 1);
                e1.a_2 icon = (e1.a_2) this.enabled;
                h_2 firstSlot = (h_2) this.third;
                h_2 secondSlot = (h_2) this.fourth;
                // The boolean comes first here, matching the order of the kind-2 constructor,
                // while the other branches pass it third or fourth.
                V_2.b(this.first, icon, (r_2) this.second, (Q_2) this.fifth, firstSlot, secondSlot, composer3, changed3);
                return e5.s_2.a;
            case 3:
                s_2 composer4 = (s_2) obj;
                ((Number) obj2).intValue();
                int changed4 = b_2.J(this.flags | 1);
                l0_2.k((r_2) this.enabled, (a_2) this.third, this.first, (a0) this.second, (w1_2) this.fifth, (e_2) this.fourth, composer4, changed4);
                return e5.s_2.a;
            case 4:
                s_2 composer5 = (s_2) obj;
                ((Number) obj2).intValue();
                int changed5 = b_2.J(this.flags | 1);
                l0_2.t((a_2) this.third, (r_2) this.enabled, this.first, (a0) this.second, (w1_2) this.fifth, (d_2) this.fourth, composer5, changed5);
                return e5.s_2.a;
            case 5:
                s_2 composer6 = (s_2) obj;
                ((Number) obj2).intValue();
                int changed6 = b_2.J(this.flags | 1);
                x4_2.d((r_2) this.enabled, (A4_2) this.second, this.first, (l_2) this.fifth, (d_2) this.third, (d_2) this.fourth, composer6, changed6);
                return e5.s_2.a;
            default:
                s_2 composer7 = (s_2) obj;
                ((Number) obj2).intValue();
                int changed7 = b_2.J(this.flags | 1);
                // This branch passes the boolean fourth, after the scope taken from fifth, which
                // matches the order of the kind-6 constructor.
                U_2.f((A_2) this.enabled, (O5_2) this.second, (C_2) this.fifth, this.first, (h0.a0) this.third, (d_2) this.fourth, composer7, changed7);
                return e5.s_2.a;
        }
    }
}
