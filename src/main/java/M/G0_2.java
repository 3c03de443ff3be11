/*
 * Wraps another e1_2 and forwards b, e and c to it unchanged. Its answers for d and a come from
 * two derived states, each built by h0.b_2.r over an F0_2 predicate on the given position.
 */
package M;

import z.e1_2;

public final class G0_2 implements e1_2 {
    public final e1_2 a;
    public final h0.F_2 b;
    public final h0.F_2 c;

    public G0_2(e1_2 delegate, I0_2 position) {
        this.a = delegate;
        // b tracks variant 0, which asks whether position.a is below position.b. c tracks variant
        // 1, which asks whether position.a is above zero. d() and a() unbox these two states.
        this.b = h0.b_2.r(new F0_2(position, 0));
        this.c = h0.b_2.r(new F0_2(position, 1));
    }

    @Override
    public final Object b(x.l0_2 l0_2Var, r5.e_2 function2, i5.c_2 continuation) {
        return this.a.b(l0_2Var, function2, continuation);
    }

    @Override
    public final float e(float f) {
        return this.a.e(f);
    }

    @Override
    public final boolean d() {
        return ((Boolean) this.b.getValue()).booleanValue();
    }

    @Override
    public final boolean a() {
        return ((Boolean) this.c.getValue()).booleanValue();
    }

    @Override
    public final boolean c() {
        return this.a.c();
    }
}
