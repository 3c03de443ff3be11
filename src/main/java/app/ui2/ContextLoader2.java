/*
 * A coroutine body that returns the result of FileUtils.listUploadedImages for the stored Context.
 * It has no suspension points of its own, so it does all its work in one step.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContextLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public ContextLoader2(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextLoader2(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextLoader2 contextLoader2 = (ContextLoader2) create((CoroutineScope) obj, (Continuation) obj2);
        return contextLoader2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any file listing
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        return app.work.FileUtils.listUploadedImages(this.context);
    }
}
