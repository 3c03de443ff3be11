package app.main;

/**
 * A suspend block that returns `Z.c_2.E` on `path` with `size`. `invoke` runs each call on a fresh
 * copy from `create`.
 */
public final class ChunkedReadSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String path;
    public final int size;

    public ChunkedReadSuspend(String str, int size, kotlin.coroutines.Continuation continuation) {
        this.path = str;
        this.size = size;
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Both `path` and `size` must be copied, or the new instance would read with different
        // arguments.
        return new ChunkedReadSuspend(this.path, this.size, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChunkedReadSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Z.c_2.E(this.path, 1024, this.size);
    }
}
