/*
 * Coroutine body that closes an ObserverHandle through StringUtils.close when the
 * EditorActionsState's monitor is active, and leaves the handle untouched otherwise. create copies
 * the captured state and handle into a new instance bound to the given continuation. invoke runs
 * that copy, so each call starts from a fresh object.
 */
package app.ui2;

import app.editor.actions.EditorActionsState;
import app.util.ObserverHandle;
import app.util.StringUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveLambda extends SuspendLambda implements Function2 {
    public final EditorActionsState state;
    public final ObserverHandle handle;

    public ObserveLambda(EditorActionsState editorActionsState, ObserverHandle observerHandle, Continuation continuation) {
        super(2, continuation);
        this.state = editorActionsState;
        this.handle = observerHandle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveLambda(this.state, this.handle, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ObserveLambda observeLambda = (ObserveLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped and Unit is returned instead. The body has
        // no suspension point, so it finishes within this call.
        observeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Z.f_2.T receives the incoming value before the monitor is checked, so it runs whether or
        // not the handle gets closed.
        Z.f_2.T(obj);
        EditorActionsState editorActionsState = this.state;
        if (editorActionsState.monitor.isActive()) {
            StringUtils.close(this.handle);
        }
        return Unit.INSTANCE;
    }
}
