/*
 * Starts an activity with a captured Intent, using the InstallMethodHandler's context, and then
 * returns Unit.
 */
package app.iconpack;

import android.content.Intent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartActivityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallMethodHandler this$0;
    public final Intent $intent;

    public StartActivityLambda(InstallMethodHandler installHost, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = installHost;
        this.$intent = intent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartActivityLambda(this.this$0, this.$intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh lambda, runs it and returns Unit regardless of what invokeSuspend
        // returns.
        StartActivityLambda lambda = (StartActivityLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before startActivity, so the intent is never
        // started after an error. If startActivity throws, for example because no activity handles
        // the intent, the exception propagates to the caller.
        kotlin.ResultKt.throwOnFailure($result);
        this.this$0.context.startActivity(this.$intent);
        return Unit.INSTANCE;
    }
}
