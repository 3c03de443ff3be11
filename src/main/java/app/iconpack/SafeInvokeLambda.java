/*
 * Runs a dispatch call for one icon pack and reports a failure to a handler instead of throwing
 * it. On success it returns the pack paired with the call's result. On an ordinary Exception it
 * passes the pack and the exception to the transform and returns null.
 */
package app.iconpack;

import app.compose.layout.DispatchLambda;
import app.iconpack2.IconPack;

import java.util.concurrent.CancellationException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SafeInvokeLambda extends SuspendLambda implements Function2 {
    public final IconPack $requester;
    public final DispatchLambda $this_safeInvoke;
    public final B5.v_2 $transform;

    public SafeInvokeLambda(IconPack iconPack, DispatchLambda dispatchLambda, B5.v_2 transform, Continuation continuation) {
        super(2, continuation);
        this.$requester = iconPack;
        this.$this_safeInvoke = dispatchLambda;
        this.$transform = transform;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DispatchLambda thisSafeInvoke = this.$this_safeInvoke;
        B5.v_2 transform = this.$transform;
        return new SafeInvokeLambda(this.$requester, thisSafeInvoke, transform, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SafeInvokeLambda) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IconPack requester = this.$requester;
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T($result);
        try {
            Object value = this.$this_safeInvoke.invoke(requester);
            return new Pair(requester, value);
        }
        catch (CancellationException cancellationException) {
            throw cancellationException;
        }
        catch (Exception exception) {
            this.$transform.invoke(requester, exception);
            return null;
        }
    }
}
