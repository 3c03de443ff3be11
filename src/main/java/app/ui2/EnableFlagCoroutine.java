package app.ui2;

/**
 * Coroutine that sets the captured state to true once and finishes without suspending.
 */
public final class EnableFlagCoroutine extends k5.i_2 implements r5.e_2 {
    public final h0.a0 state;

    public EnableFlagCoroutine(h0.a0 state, i5.c_2 c_) {
        super(2, c_);
        this.state = state;
    }

    @Override
    public final i5.c_2 create(Object a, i5.c_2 b) {
        return new EnableFlagCoroutine(state, b);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // invoke builds a fresh instance and runs it straight away, discarding the result.
        EnableFlagCoroutine create = (EnableFlagCoroutine) create((B5.C_2) a, (i5.c_2) b);
        e5.s_2 t = e5.s_2.a;
        create.invokeSuspend(t);
        return t;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j5.a_2 coroutineSingletons = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        this.state.setValue(Boolean.TRUE);
        return e5.s_2.a;
    }
}
