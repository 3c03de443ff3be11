/*
 * Replays a PickerComposables.FlagContent call with the stored flag and t0.r_2 value each time the
 * function is invoked with an h0.s_2 value and an Integer.
 */
package app.ui2;

import app.dialog.PickerComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    public final int kind;
    public final boolean flag;
    public final t0.r_2 renderState;

    public RenderAction(boolean flag, t0.r_2 state, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        renderState = state;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        h0.s_2 composer = (h0.s_2) param1;

        ((Integer) param2).getClass();
        if (kind == 0) {
            // The last argument is h0.b_2.J applied to the constant 1, and the first argument is
            // passed on as the h0.s_2 slot.
            int changed = h0.b_2.J(1);
            PickerComposables.FlagContent(flag, renderState, composer, changed);
            return Unit.INSTANCE;
        } else {
            int changed = h0.b_2.J(1);
            PickerComposables.FlagContent(flag, renderState, composer, changed);
            return Unit.INSTANCE;
        }
    }
}
