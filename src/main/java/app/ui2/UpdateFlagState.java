/*
 * Coroutine block that, each time it runs, writes the captured boolean, boxed, into an h0.a0
 * state.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that writes the given value into the flag state.
 */
public final class UpdateFlagState
        extends SuspendLambda
        implements Function2 {
    public final boolean enabled;
    public final h0.a0 flagState;

    public UpdateFlagState(boolean enabled, h0.a0 state, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.flagState = state;
    }

    @Override
    public final Continuation create(Object param1, Continuation param2) {
        return new UpdateFlagState(enabled, flagState, param2);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // The new instance's body runs immediately with Unit, and Unit is returned. The body has
        // no suspension points, so the write finishes before invoke returns.
        UpdateFlagState stateMachine = (UpdateFlagState) create((CoroutineScope) param1, (Continuation) param2);
        Unit unit = Unit.INSTANCE;
        stateMachine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T(param1);
        float unused = ListHelper.panelWidthDp;
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so every run with the same
        // flag writes the same object.
        Boolean value = Boolean.valueOf(enabled);
        flagState.setValue(value);
        return Unit.INSTANCE;
    }
}
