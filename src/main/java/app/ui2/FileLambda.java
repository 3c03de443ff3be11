/*
 * Holds two booleans and three generic values and, when invoked with a composer and an int,
 * forwards them to one of four composable calls chosen by kind. Each constructor fixes kind and
 * places its arguments in file, state and content, whose types then differ per kind. Kinds 0 and 3
 * ignore the int; kinds 1 and 2 pass its low bits to composer.S and call composer.V when that
 * returns false.
 */
package app.ui2;

import app.work.FileSection;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FileLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final boolean expanded;
    /**
     * file holds a File for kind 0, an app.ui3.E2_2 for kind 1, a B.l_2 for kind 2 and a t0.r_2
     * for kind 3.
     */
    public final Object file;
    /**
     * For kind 0, state and content are both Function0 values. For kind 1 they are a v.B_2 and a
     * Function2, for kind 2 a c0.h5 and an A0.a0, and for kind 3 a Function0 and a c0.k3_2.
     */
    public final Object state;
    public final Object content;

    public FileLambda(File file, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.file = file;
        this.enabled = z;
        this.expanded = z2;
        this.state = function0;
        this.content = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = h0.b_2.J(1);
                FileSection.show((File) this.file, this.enabled, this.expanded, (Function0) this.state, (Function0) this.content, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                h0.s_2 composer2 = (h0.s_2) obj;
                if (composer2.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    f1.O_2 provides = app.ui3.W5_2.a(g0.T_2.h, composer2);
                    app.ui3.E2_2 colors = (app.ui3.E2_2) this.file;
                    // The color comes from colors: g when expanded is false, otherwise b when
                    // enabled is true, otherwise e. Example: expanded true and enabled false picks
                    // e. The color goes with the v.B_2 to u.W_2.a, and the a field of the result's
                    // value is passed on together with provides and content.
                    app.render3.U_2.e(((A0.x_2) u.W_2.a(!this.expanded ? colors.g : this.enabled ? colors.b : colors.e, (v.B_2) this.state, null, composer2, 0, 12).getValue()).a, provides, (Function2) this.content, composer2, 0);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            case 2:
                h0.s_2 composer3 = (h0.s_2) obj;
                if (composer3.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    app.ui3.R2_2.a.a(this.enabled, this.expanded, (B.l_2) this.file, null, (c0.h5) this.state, (A0.a0) this.content, 0.0f, 0.0f, composer3, 100663296, 200);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            // Kind 3, and any kind outside 0 to 2, lands here.
            default:
                h0.s_2 composer4 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = h0.b_2.J(1);
                c0.l3_2.a(this.enabled, (Function0) this.state, (t0.r_2) this.file, this.expanded, (c0.k3_2) this.content, composer4, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public FileLambda(boolean z, boolean z2, B.l_2 key, c0.h5 h5, A0.a0 a0) {
        this.kind = 2;
        this.enabled = z;
        this.expanded = z2;
        this.file = key;
        this.state = h5;
        this.content = a0;
    }

    public FileLambda(app.ui3.E2_2 colors, boolean z, boolean z2, v.B_2 animationSpec, Function2 function2) {
        this.kind = 1;
        this.file = colors;
        this.enabled = z;
        this.expanded = z2;
        this.state = animationSpec;
        this.content = function2;
    }

    public FileLambda(boolean z, Function0 function0, t0.r_2 modifier, boolean z2, c0.k3_2 k3, int i) {
        this.kind = 3;
        this.enabled = z;
        this.state = function0;
        this.file = modifier;
        this.expanded = z2;
        this.content = k3;
    }
}
