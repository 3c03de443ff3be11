/*
 * A one-argument callback that computes an int from its argument and passes it to intState.h, with
 * id deciding how that int is derived.
 */
package app.ui2;

import app.core.base.Unit;
import r5.Function1;

public final class StateUpdater2 implements Function1 {
    public final int id;
    public final h0.f0_2 state;

    public StateUpdater2(int i, h0.f0_2 intState) {
        this.id = i;
        this.state = intState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        h0.f0_2 intState = this.state;
        switch (i) {
            case 0:
                int intValue = (Integer) obj;
                float f = ColorPickerComposables.dialBoxSize;
                intState.h(intValue);
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = (Boolean) obj;
                // true passes g() + 1 and false passes g() - 1; for example, 4 becomes 5 or 3.
                intState.h(intState.g() + (booleanValue ? 1 : -1));
                return Unit.INSTANCE;
            case 2:
                intState.h((Integer) obj);
                return Unit.INSTANCE;
            case 3:
                // Keeps the low 32 bits of field a; for example, 0x0000000500000003 gives 3.
                intState.h((int) (((r1.l_2) obj).a & 4294967295L));
                return Unit.INSTANCE;
            default:
                // Keeps the high 32 bits of field a; the same value 0x0000000500000003 gives 5.
                intState.h((int) (((r1.l_2) obj).a >> 32));
                return Unit.INSTANCE;
        }
    }
}
