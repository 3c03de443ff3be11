/*
 * Suspend lambda that sets the stored MutableState to Boolean.TRUE when run. It has no suspension
 * point, so it finishes in a single step.
 */
package app.ui2;

public final class EnableFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;

    public EnableFlagCoroutine(androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation c_) {
        super(2, c_);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object a, kotlin.coroutines.Continuation b) {
        return new EnableFlagCoroutine(state, b);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Each call makes a fresh instance through create and runs it at once with Unit as its
        // input. The returned value is Unit, not the result of invokeSuspend.
        EnableFlagCoroutine create = (EnableFlagCoroutine) create((kotlinx.coroutines.CoroutineScope) a, (kotlin.coroutines.Continuation) b);
        kotlin.Unit t = kotlin.Unit.INSTANCE;
        create.invokeSuspend(t);
        return t;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure. This happens before the state is
        // touched, so a failed resume never sets the flag.
        kotlin.ResultKt.throwOnFailure(obj);
        this.state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
