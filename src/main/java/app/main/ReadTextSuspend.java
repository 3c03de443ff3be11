package app.main;

/**
 * A two-argument suspend block that returns `Z.d_2.D` applied to `path`. `invoke` always runs on a
 * fresh instance made by `create`.
 */
public final class ReadTextSuspend extends k5.i_2 implements r5.e_2 {
    public final String path;

    public ReadTextSuspend(String str, i5.c_2 continuation) {
        this.path = str;
        super(2, continuation);
    }

    @Override
    public final i5.c_2 create(Object obj, i5.c_2 continuation) {
        // Only `path` is carried over. The new instance is bound to the given continuation.
        return new ReadTextSuspend(this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadTextSuspend) create((B5.C_2) obj, (i5.c_2) obj2)).invokeSuspend(e5.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j5.a_2 coroutineSingletons = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        return Z.d_2.D(this.path);
    }
}
