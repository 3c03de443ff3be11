package app.ui2;

/**
 * Steps RulerSlider by -1 in modes 0 and 1 and by +1 otherwise, using the captured index, scope
 * and state.
 */
public final class DelayedActionLambda implements r5.a_2 {
    public final int mode;
    public final int id;

    public final B5.C_2 scope;

    public final h0.a0 state;

    public final h0.e0_2 job;

    public final h0.a0 flag;

    public DelayedActionLambda(
            int index, B5.C_2 scope, h0.a0 state,
            h0.e0_2 job, h0.a0 flag, int mode) {
        this.mode = mode;
        this.id = index;
        this.scope = scope;
        this.state = state;
        this.job = job;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                RulerSlider.scrollBy(
                        id, scope, state, job, flag, -1);
                return e5.s_2.a;
            case 1:
                RulerSlider.scrollBy(
                        id, scope, state, job, flag, -1);
                return e5.s_2.a;
            case 2:
                RulerSlider.scrollBy(
                        id, scope, state, job, flag, 1);
                return e5.s_2.a;
            default:
                RulerSlider.scrollBy(
                        id, scope, state, job, flag, 1);
                return e5.s_2.a;
        }
    }
}
