/*
 * A zero-argument factory that, on each call, wraps its stored long in a new x_2, passes it to
 * b_2.x and returns the result.
 */
package app.ui2;

import A0.x_2;
import h0.b_2;
import r5.a_2;

public final class TimeValueFactory implements a_2 {
    public final long value;

    public TimeValueFactory(long j) {
        this.value = j;
    }

    @Override
    public final Object invoke() {
        return b_2.x(new x_2(this.value));
    }
}
