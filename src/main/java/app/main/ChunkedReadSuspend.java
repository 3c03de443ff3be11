/*
 * A coroutine body that calls Z.c_2.E with the path, the constant 1024 and the size, returning the
 * result directly with no suspension point. create rebuilds it with the same path and size, and
 * invoke creates and runs it at once.
 */
package app.main;

public final class ChunkedReadSuspend extends k5.i_2 implements r5.e_2 {
    public final String path;
    public final int size;

    public ChunkedReadSuspend(String str, int size, i5.c_2 continuation) {
        this.path = str;
        this.size = size;
        super(2, continuation);
    }

    @Override
    public final i5.c_2 create(Object obj, i5.c_2 continuation) {
        return new ChunkedReadSuspend(this.path, this.size, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChunkedReadSuspend) create((B5.C_2) obj, (i5.c_2) obj2)).invokeSuspend(e5.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j5.a_2 coroutineSingletons = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        return Z.c_2.E(this.path, 1024, this.size);
    }
}
