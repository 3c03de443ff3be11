/*
 * Coroutine body that checks a MutableTransitionState once and runs onReady if the transition has
 * settled with a target of false. create copies the two captured values into a fresh instance
 * bound to the given continuation. invoke builds that instance and runs its body straight away
 * with Unit.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.animation.core.MutableTransitionState state;

    public final Function0 onReady;

    public ConditionalActionCoroutine(androidx.compose.animation.core.MutableTransitionState state, Function0 onReady, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onReady = onReady;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalActionCoroutine(state, onReady, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke returns Unit right after the check and never returns
        // a suspension marker.
        ConditionalActionCoroutine coroutine = (ConditionalActionCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with a failed result, before the state
        // is read.
        ResultKt.throwOnFailure(obj);
        // This is a single check, not a wait. If the target is still true or the transition is
        // still running, onReady is not called, and nothing here retries.
        androidx.compose.animation.core.MutableTransitionState selectionstate = state;
        // Fires once the state has settled on false
        if (!(Boolean) selectionstate.getTargetState() && selectionstate.isIdle()) {
            onReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
