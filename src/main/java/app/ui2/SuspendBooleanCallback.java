/*
 * Wraps a Function1 and a boolean as a coroutine body that hands the boolean to the function once
 * and finishes without suspending.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * SuspendBooleanCallback - Suspend boolean callback coroutine
 * Passes the captured boolean value to the callback
 */
public final class SuspendBooleanCallback extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final boolean value;

    public SuspendBooleanCallback(Function1 callback, boolean value, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.callback = callback;
        this.value = value;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation cont) {
        // Each call builds a fresh instance with the same callback and value, bound to the given
        // continuation.
        return new SuspendBooleanCallback(callback, value, cont);
    }

    @Override
    public Object invoke(Object scope, Object cont) {
        SuspendBooleanCallback coroutine = (SuspendBooleanCallback)create((CoroutineScope) scope, (kotlin.coroutines.Continuation) cont);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs directly on the new instance with Unit, so the callback runs
        // synchronously before invoke returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if obj is a failed Result; the Unit that invoke passes never
        // triggers it.
        ResultKt.throwOnFailure(obj);
        
        Boolean boolValue = this.value;
        callback.invoke(boolValue);
        
        return Unit.INSTANCE;
    }
}
