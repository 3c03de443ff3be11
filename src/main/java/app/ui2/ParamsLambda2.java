/*
 * Captures four ints. When invoked with a composer, it calls IconPickerUtilsKt.ShimmerProgressBar
 * with the four ints in constructor order, followed by b_2.J(1).
 */
package app.ui2;

import app.effect.IconPickerUtilsKt;
import h0.b_2;
import h0.s_2;
import r5.e_2;

public final class ParamsLambda2 implements e_2 {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public ParamsLambda2(int i, int i2, int i3, int i4, int i5) {
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.fourth = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // b_2.J(1) is passed on every call and does not depend on the captured ints.
        int changed = b_2.J(1);
        int i = this.third;
        int i2 = this.fourth;
        IconPickerUtilsKt.ShimmerProgressBar(this.first, this.second, i, i2, composer, changed);
        return e5.s_2.a;
    }
}
