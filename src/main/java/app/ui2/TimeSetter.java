/*
 * A one-argument callback that takes the long out of the incoming x_2 and stores a new x_2
 * wrapping that long in the state. Both index branches do the same thing.
 */
package app.ui2;

import A0.x_2;
import app.core.base.s_2;
import h0.a0;
import r5.c_2;

public final class TimeSetter implements c_2 {
    public final a0 state;
    public final int index;

    public TimeSetter(a0 state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument must be an x_2, or the cast throws ClassCastException. A new x_2 is
                // stored, not the argument object itself.
                long j = ((x_2) obj).a;
                x_2 colorDefaults = new x_2(j);
                this.state.setValue(colorDefaults);
                return s_2.a;
            default:
                long j2 = ((x_2) obj).a;
                x_2 colorDefaults2 = new x_2(j2);
                this.state.setValue(colorDefaults2);
                return s_2.a;
        }
    }
}
