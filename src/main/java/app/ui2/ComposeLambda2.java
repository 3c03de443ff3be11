/*
 * A two-argument callback that passes its stored modifier, size and d_2 value, together with the
 * composer it is given, to one of two functions chosen by kind.
 */
package app.ui2;

import app.ui3.E3_2;
import h0.b_2;
import h0.s_2;
import p0.d_2;
import r5.e_2;
import t0.r_2;

public final class ComposeLambda2 implements e_2 {
    public final d_2 style;
    public final r_2 owner;
    public final float size;
    public final int kind;

    public ComposeLambda2(r_2 modifierChain, float f, d_2 composableLambda, int i, int i2) {
        this.kind = i2;
        this.owner = modifierChain;
        this.size = f;
        this.style = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // Kind 0 calls ComposeUtils.drawContainer and every other kind calls E3_2.c. The second
        // invoke argument is cast to Number before the switch, so it must be a Number.
        switch (i) {
            case 0:
                // The two branches pass different fixed ints through b_2.J, 385 here and 391
                // below, so each target receives its own value.
                int changed = b_2.J(385);
                ComposeUtils.drawContainer(this.owner, this.size, this.style, composer, changed);
                return e5.s_2.a;
            default:
                int changed2 = b_2.J(391);
                E3_2.c(this.owner, this.size, this.style, composer, changed2);
                return e5.s_2.a;
        }
    }
}
