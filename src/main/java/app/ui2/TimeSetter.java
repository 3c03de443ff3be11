package app.ui2;

import A0.x_2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Stores a fresh copy of the received colour value; both indices do the same write.
 */
public final class TimeSetter implements Function1 {
    public final MutableState state;
    public final int index;

    public TimeSetter(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument must be an x_2, or the cast throws.
                long j = ((x_2) obj).a;
                x_2 colorDefaults = new x_2(j);
                this.state.setValue(colorDefaults);
                return Unit.INSTANCE;
            default:
                long j2 = ((x_2) obj).a;
                x_2 colorDefaults2 = new x_2(j2);
                this.state.setValue(colorDefaults2);
                return Unit.INSTANCE;
        }
    }
}
