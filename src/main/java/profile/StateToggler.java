/*
 * Writes a BooleanValue into a shared A_2's p_3 field from two callbacks. a() stores the shared
 * false instance from DrawingUtils. b() first sets the delegate state to TRUE and then stores a
 * new true value.
 */
package profile;

import h0.i0_2;

import k1.A_2;

public final class StateToggler extends d2.g_2 {
    public final i0_2 state$delegate;
    public final A_2 holder;

    public StateToggler(i0_2 state, A_2 holder) {
        this.state$delegate = state;
        this.holder = holder;
    }

    @Override
    public final void a() {
        BooleanValue falseState = DrawingUtils.falseState;
        this.holder.p_3 = falseState;
    }

    @Override
    public final void b() {
        this.state$delegate.setValue(Boolean.TRUE);
        BooleanValue trueState = new BooleanValue(true);
        this.holder.p_3 = trueState;
    }
}
