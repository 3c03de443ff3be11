/*
 * A pointer-input handler that builds a press handler C0_2 from a, b and c and a tap handler n_2
 * from d. It runs both, with a z.J0_2 wrapping the pointer scope, in a t1_2 block started through
 * B5.F_2.j.
 */
package M;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import z.K1;
import z.t1_2;

public final class D0_2 implements PointerInputEventHandler {
    public final B5.C_2 a;
    public final h0.a0 b;
    public final B.l_2 c;
    public final h0.a0 d;

    public D0_2(B5.C_2 scope, h0.a0 stateHolder, B.l_2 state, h0.a0 scrollState) {
        this.a = scope;
        this.b = stateHolder;
        this.c = state;
        this.d = scrollState;
    }

    @Override
    public final Object invoke(N0.y_2 pointerScope, i5.c_2 continuation) {
        C0_2 pressHandler = new C0_2(a, b, c, null);
        n_2 tapHandler = new n_2(d, 2);
        z.g0_2 gestureDefault = K1.a;
        z.J0_2 pressScope = new z.J0_2(pointerScope);
        Object result = B5.F_2.j(new t1_2(pointerScope, pressHandler, tapHandler, pressScope, null), continuation);
        j5.a_2 coroutineSingletons = j5.a_2.COROUTINE_SUSPENDED;
        e5.s_2 unit = e5.s_2.a;
        // A completed result is replaced by unit, while the suspension marker is returned
        // unchanged so the caller can resume later. The second check therefore only ever sees the
        // marker or unit.
        if (result != coroutineSingletons) {
            result = unit;
        }
        if (result == coroutineSingletons) {
            return result;
        }
        return unit;
    }
}
