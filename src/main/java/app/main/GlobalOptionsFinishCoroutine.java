/*
 * Coroutine body that closes GlobalOptionsActivity once its view model reports done. When isDone
 * is true, it sets an OK result whose intent carries the edited component keys as a string list
 * under editedKeys and the getModifiersApplied flag under globalApplied, then finishes the
 * activity; when false it does nothing. The body never suspends.
 */
package app.main;

import android.content.Intent;

import dev.sytaTia.zalmeren.GlobalOptionsActivity;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GlobalOptionsFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlobalOptionsViewModel state;
    public final GlobalOptionsActivity activity;

    public GlobalOptionsFinishCoroutine(GlobalOptionsViewModel state, GlobalOptionsActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The scope argument is dropped; the body only reads the view model and the activity.
        GlobalOptionsFinishCoroutine coroutine = new GlobalOptionsFinishCoroutine(this.state, this.activity, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object create = this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        GlobalOptionsFinishCoroutine coroutine = (GlobalOptionsFinishCoroutine) create;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs at once, and Unit is returned whatever the body returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        GlobalOptionsViewModel state = this.state;
        if (state.isDone()) {
            Intent intent = new Intent();
            // The keys are copied into a new ArrayList because putStringArrayListExtra takes an
            // ArrayList, whatever collection getEditedComponents gives.
            ArrayList keys = new ArrayList(state.getEditedComponents());
            Intent putExtra = intent.putStringArrayListExtra("editedKeys", keys);
            boolean applying = state.getModifiersApplied();
            Intent result2 = putExtra.putExtra("globalApplied", applying);
            GlobalOptionsActivity activity = this.activity;
            // -1 equals Activity.RESULT_OK, so the caller receives these extras as a successful
            // result.
            int ok = -1;
            activity.setResult(ok, result2);
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
