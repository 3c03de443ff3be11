/*
 * Coroutine block that, each time it runs, empties the selection state and stores the captured
 * option list in the value state. invoke builds a fresh instance through create and runs its body
 * at once.
 */
package app.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that clears the selection state and stores the option list.
 */
public final class ToggleLambda
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final List options;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState valueState;

    public ToggleLambda(List options, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState valueState, Continuation continuation) {
        super(2, continuation);
        this.options = options;
        this.selectedState = selectedState;
        this.valueState = valueState;
    }

    @Override
    public final Continuation create(Object param1, Continuation continuation) {
        androidx.compose.runtime.MutableState selected = this.selectedState;
        androidx.compose.runtime.MutableState value = this.valueState;
        return new ToggleLambda(options, selected, value, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // The body runs immediately with Unit, and invoke returns Unit whatever the body returns.
        // The body has no suspension points, so it completes within this call.
        ToggleLambda result = (ToggleLambda) create((CoroutineScope) param1, (Continuation) param2);
        Unit unit = Unit.INSTANCE;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception carried by a failed Result, so a failed resume
        // leaves both states untouched.
        kotlin.ResultKt.throwOnFailure(param1);
        // The selection is emptied before the list is stored, so after the block finishes the
        // selection holds nothing and the value is exactly options.
        selectedState.setValue(kotlin.collections.EmptySet.INSTANCE);
        valueState.setValue(options);
        return Unit.INSTANCE;
    }
}
