/*
 * Coroutine body that calls build on the captured Icon and returns the result. create copies the
 * Icon into a new instance tied to the given continuation, and invoke runs that copy.
 */
package app.ui2;

import app.drawable.Icon;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshLambda extends SuspendLambda implements Function2 {
    public final Icon owner;

    public RefreshLambda(Icon icon, Continuation continuation) {
        super(2, continuation);
        this.owner = icon;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshLambda(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike ObserveLambda, invoke returns the value from invokeSuspend, which is the result
        // of build, rather than Unit.
        return ((RefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        int i = Icon.defaultSize;
        // build is called on every run, so each invoke produces its own call and result.
        return this.owner.build();
    }
}
