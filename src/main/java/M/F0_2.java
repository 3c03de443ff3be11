/*
 * A zero-argument predicate over an I0_2. Variant 0 is true while position.a is below position.b,
 * and any other variant is true once position.a is above zero.
 */
package M;

public final class F0_2 implements r5.a_2 {
    public final int o;
    public final I0_2 p;

    public F0_2(I0_2 position, int variant) {
        this.o = variant;
        this.p = position;
    }

    @Override
    public final Object invoke() {
        switch (o) {
            case 0:
                {
                    I0_2 position = this.p;
                    return position.a.g() < position.b.g();
                }
            default:
                return this.p.a.g() > 0.0F;
        }
    }
}
